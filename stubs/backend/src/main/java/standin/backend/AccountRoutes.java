/*
 * Part of the stand-in back-end (see BackEnd): sign-in, registration, sign-out and the
 * permissions of the signed-in user.
 */
package standin.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountRoutes {

    AccountRoutes(BackEnd backEnd) {
        Store store = backEnd.store;

        backEnd.on("public/phoneLogin", call -> {
            JsonObject user = user(store, call.need("username"));
            if (user == null || !call.need("password").equals(Store.text(user, "password"))) {
                throw new BackEnd.Failure("wrong user name or password");
            }
            if (!user.get("enabled").getAsBoolean()) throw new BackEnd.Failure("the account waits for audit");
            Store.put(user, "phoneSerial", call.param("phoneSerial"));
            Store.put(user, "phoneType", call.param("phoneType"));
            String session = UUID.randomUUID().toString();
            backEnd.sessions.put(session, Store.text(user, "userName"));
            JsonObject bean = new JsonObject();
            bean.addProperty("sessionId", session);
            bean.add("realName", user.get("realName"));
            bean.add("permissions", user.get("permissions"));
            bean.add("roles", user.get("roles"));
            return bean;
        });

        backEnd.on("public/phoneRegister", call -> {
            if (user(store, call.need("username")) != null) throw new BackEnd.Failure("the user name is taken");
            JsonObject user = new JsonObject();
            user.addProperty("userName", call.param("username"));
            user.addProperty("password", call.need("password"));
            user.addProperty("phoneSerial", call.param("phoneSerial"));
            user.addProperty("phoneNumber", call.param("phoneNumber"));
            user.addProperty("realName", call.param("realName"));
            user.addProperty("registerTime", System.currentTimeMillis());
            user.addProperty("enabled", false);
            user.add("permissions", new com.google.gson.JsonArray());
            user.add("roles", new com.google.gson.JsonArray());
            store.add("users", "userId", user);
            return "success";
        });

        backEnd.on("public/phoneLogout", call -> {
            backEnd.sessions.remove(call.session);
            return "success";
        });

        backEnd.on("public/findPerms", call -> user(store, call.user).get("permissions"));
    }

    /** The user named name, or null. */
    static JsonObject user(Store store, String name) {
        return store.where("users", "userName", name).stream().findFirst().orElse(null);
    }
}
