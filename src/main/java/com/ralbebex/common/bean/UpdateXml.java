/*
 * Maps an update XML element through Simple XML annotations; strict = false skips unknown child
 * elements, while every element except modules and minimumversion must be present for parsing to
 * succeed.
 */
package com.ralbebex.common.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "update", strict = false)
public class UpdateXml {

    @Element(name = "version")
    public String version;

    @Element(name = "name")
    public String name;

    @Element(name = "updateinfo")
    public String updateinfo;

    @Element(name = "url")
    public String url;

    @Element(name = "size")
    public String size;

    @Element(name = "modules", required = false)
    public String modules;

    /**
     * Declared as a primitive int, so when the element is missing the field keeps 0.
     */
    @Element(name = "minimumversion", required = false)
    public int minimumversion;

    @Element(name = "updatetime")
    public String updatetime;

}
