// Stand-in for Gson's @Expose (com.google.gson.annotations.Expose) under the minified name the bean fields carry: Gson
// reads @Expose only with GsonBuilder.excludeFieldsWithoutExposeAnnotation(), which no code here uses, so this marks only.
package c.k.a.v;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
