/*
 * Part of the stand-in back-end (see BackEnd): projects, their light scenes and run plans, the
 * user and role controls with their scenes and projects, member roles and member users.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class ProjectRoutes {

    /** The query fields of a run plan (create70, modify70 and the batch creates). */
    private static final String[] PLAN_FIELDS = {"planName", "startDate", "stopDate", "powerOn", "powerOff", "delayOn",
            "delayOff", "latitude", "longitude", "timeZone", "includeStart", "includeStop", "afterPowerOn", "stepRepeat"};

    ProjectRoutes(BackEnd backEnd) {
        Store store = backEnd.store;

        // projects
        backEnd.on("phone/lampproject/selectAll", call -> BackEnd.listBody(projects(store)));
        backEnd.on("phone/lampproject/loadAll73", call -> BackEnd.packed(projects(store)));
        backEnd.on("phone/lampproject/loadAll68", call -> projects(store));
        backEnd.on("phone/lampproject/loadOne", call -> timed(project(store, call)));
        backEnd.on("phone/lampproject/modify", call -> {
            // a rename (projectName) or a new place (latitude, longitude)
            JsonObject project = project(store, call);
            String name = call.param("projectName");
            if (name != null) {
                project.addProperty("projectName", name);
                project.addProperty("projectShortName", name.matches("[A-Za-z].*") ? name.substring(0, 1).toUpperCase() : "#");
            }
            if (call.param("latitude") != null) {
                Store.put(project, "gaodeLatitude", call.need("latitude"));
                Store.put(project, "gaodeLongitude", call.need("longitude"));
                project.addProperty("gaodeLocationUpdateTime", System.currentTimeMillis());
            }
            return changed(backEnd, call, project);
        });
        for (String group : new String[]{"easyGroup1", "easyGroup2"}) {
            backEnd.on("phone/lampproject/modify" + group.substring(0, 1).toUpperCase() + group.substring(1), call -> {
                JsonObject project = project(store, call);
                project.addProperty(group, call.need(group));
                return changed(backEnd, call, project);
            });
        }
        backEnd.on("phone/lampproject/loadEasyGroup1", call -> BackEnd.listBody(groups(store.table("projects"), "easyGroup1")));
        backEnd.on("phone/lampproject/loadEasyGroup2By1",
                call -> BackEnd.listBody(groups(grouped(store, call, "easyGroup1"), "easyGroup2")));
        backEnd.on("phone/lampproject/loadAllByEasyGroup1", call -> page(grouped(store, call, "easyGroup1"), call));
        backEnd.on("phone/lampproject/loadAllByEasyGroup1And2",
                call -> page(grouped(store, call, "easyGroup1", "easyGroup2"), call));
        backEnd.on("phone/lampproject/loadByMemberRole", call -> BackEnd.listBody(linked(store, "roleProjects", "roleId",
                Store.text(store.one("memberRoles", "roleId", call.need("roleId")), "roleId"))));
        backEnd.on("phone/lampproject/switchScene", call -> {
            JsonObject scene = store.one("scenes", "sceneId", call.need("sceneId"));
            JsonObject project = store.one("projects", "projectId", Store.text(scene, "projectBelong"));
            switchTo(project, scene);
            return changed(backEnd, call, project);
        });
        backEnd.on("phone/lampproject/switchToManualMode", call -> {
            JsonObject project = project(store, call);
            manual(project, call);
            return changed(backEnd, call, project);
        });
        backEnd.on("phone/lampproject/switchToAutoMode", call -> {
            JsonObject project = project(store, call);
            auto(project);
            return changed(backEnd, call, project);
        });
        backEnd.on("phone/lampproject/rebuildOfflineCommand", call -> {
            password(store, call.user, call.need("password"));
            rebuild(backEnd, call, project(store, call));
            return "success";
        });

        // light scenes of a project, and the command a scene gives each device
        backEnd.on("phone/lightscene/loadByProject", call -> {
            String search = Objects.toString(call.param("searchText"), "");
            List<JsonObject> scenes = scenes(store, "scenes", "projectBelong", Store.text(project(store, call), "projectId"));
            scenes.removeIf(scene -> !Objects.toString(Store.text(scene, "sceneName"), "").contains(search));
            return BackEnd.listBody(scenes.subList(0, Math.min(scenes.size(), Integer.parseInt(call.need("rows")))));
        });
        backEnd.on("phone/lightscene/loadOne", call -> store.one("scenes", "sceneId", call.need("sceneId")));
        backEnd.on("phone/lightscene/create", call -> {
            String projectId = Store.text(project(store, call), "projectId");
            JsonObject scene = newScene(store, "scenes", "projectBelong", projectId, call.need("sceneName"));
            scene.addProperty("runningLevel", 0);
            copy(call, scene, "runningLevel", "sceneOrder");
            backEnd.changed("LightSceneListChanged projectId=" + projectId);
            return Store.text(scene, "sceneId");
        });
        backEnd.on("phone/lightscene/modify", call -> {
            JsonObject scene = copy(call, store.one("scenes", "sceneId", call.need("sceneId")), "sceneName", "runningLevel", "sceneOrder");
            renamed(store, "projects", scene);
            backEnd.changed("LightSceneItemChanged sceneId=" + Store.text(scene, "sceneId"));
            return "success";
        });
        backEnd.on("phone/lightscene/modifyMany", call -> {
            Set<String> projectIds = new LinkedHashSet<>();
            for (JsonElement element : call.body().getAsJsonArray()) {
                JsonObject scene = modified(store, "scenes", element.getAsJsonObject(), "sceneName", "runningLevel", "sceneOrder");
                renamed(store, "projects", scene);
                projectIds.add(Store.text(scene, "projectBelong"));
            }
            for (String projectId : projectIds) backEnd.changed("LightSceneListChanged projectId=" + projectId);
            return "success";
        });
        backEnd.on("phone/lightscene/delete", call -> {
            // the scene goes with its commands and run plans
            JsonObject scene = store.one("scenes", "sceneId", call.need("sceneId"));
            String sceneId = Store.text(scene, "sceneId");
            store.table("scenes").remove(scene);
            store.remove("sceneCommands", "sceneId", sceneId);
            if (store.remove("plans", "belongScene", sceneId) > 0) backEnd.changed("RunningPlanListChanged sceneId=" + sceneId);
            backEnd.changed("LightSceneListChanged projectId=" + Store.text(scene, "projectBelong"));
            return "success";
        });
        backEnd.on("phone/lightscene/initialize", call -> {
            // a scene for each predefined command name of the project's devices (those it lacks),
            // giving each device that command
            String projectId = Store.text(project(store, call), "projectId");
            for (JsonObject device : store.where("devices", "belongProject", projectId)) {
                for (JsonObject command : store.where("commands", "belongDevice", Store.text(device, "deviceId"))) {
                    String name = Store.text(command, "defineName");
                    JsonObject scene = sceneNamed(store, "scenes", "projectBelong", projectId, name);
                    if (scene == null) {
                        scene = newScene(store, "scenes", "projectBelong", projectId, name);
                        scene.add("runningLevel", scene.get("sceneOrder"));
                    }
                    String open = Store.text(command, "openCommand");
                    sceneCommand(store, Store.text(scene, "sceneId"), Store.text(device, "deviceId"), open, open);
                }
            }
            backEnd.changed("LightSceneListChanged projectId=" + projectId);
            return "success";
        });
        backEnd.on("phone/scenecommand/modify", call -> {
            String deviceId = Store.text(store.one("devices", "deviceId", call.need("deviceId")), "deviceId");
            String sceneId = Store.text(store.one("scenes", "sceneId", call.need("sceneId")), "sceneId");
            sceneCommand(store, sceneId, deviceId, call.need("openCommand"), call.param("openConfirm"));
            backEnd.changed("LightSceneItemChanged sceneId=" + sceneId);
            return "success";
        });

        // run plans: each runs one scene of a project
        backEnd.on("phone/runningplan/loadByProject", call -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject scene : scenes(store, "scenes", "projectBelong", Store.text(project(store, call), "projectId"))) {
                for (JsonObject plan : store.where("plans", "belongScene", Store.text(scene, "sceneId"))) plans.add(named(plan, scene));
            }
            return BackEnd.listBody(plans);
        });
        backEnd.on("phone/runningplan/loadOne", call -> {
            JsonObject plan = store.one("plans", "planId", call.need("planId"));
            return named(plan, store.one("scenes", "sceneId", Store.text(plan, "belongScene")));
        });
        backEnd.on("phone/runningplan/create70",
                call -> addPlan(backEnd, call, store.one("scenes", "sceneId", call.need("belongScene"))));
        backEnd.on("phone/runningplan/modify70", call -> {
            JsonObject plan = copy(call, store.one("plans", "planId", call.need("planId")), PLAN_FIELDS);
            backEnd.changed("RunningPlanItemChanged planId=" + Store.text(plan, "planId"));
            return "success";
        });
        backEnd.on("phone/runningplan/delete", call -> {
            JsonObject plan = store.one("plans", "planId", call.need("planId"));
            store.table("plans").remove(plan);
            backEnd.changed("RunningPlanListChanged sceneId=" + Store.text(plan, "belongScene"));
            return "success";
        });
        backEnd.on("phone/runningplan/loadTimeZoneMap", call -> store.table("timeZones"));

        // user and role controls: a control runs the same-named scene in each of its projects
        for (String kind : new String[]{"user", "role"}) {
            String kindName = kind.equals("user") ? "User" : "Role";
            String controls = kind + "Controls";
            String scenes = kind + "Scenes";
            String collects = kind + "CollectProjects";
            String control = "phone/" + kind + "control/";
            String scene = "phone/" + kind + "scene/";
            String collect = "phone/" + kind + "collectproject/";

            backEnd.on(control + "loadOne", call -> timed(store.one(controls, "controlId", call.need("controlId"))));
            backEnd.on(control + "modify", call -> controlChanged(backEnd, call, kindName,
                    copy(call, store.one(controls, "controlId", call.need("controlId")), "controlName", "controlOrder")));
            backEnd.on(control + "delete", call -> {
                JsonObject row = store.one(controls, "controlId", call.need("controlId"));
                store.table(controls).remove(row);
                store.remove(scenes, "belongControl", Store.text(row, "controlId"));
                store.remove(collects, "collectId", Store.text(row, "controlId"));
                return listChanged(backEnd, row);
            });
            backEnd.on(control + "switchScene", call -> {
                JsonObject sceneRow = store.one(scenes, "sceneId", call.need("sceneId"));
                JsonObject row = store.one(controls, "controlId", Store.text(sceneRow, "belongControl"));
                sceneRow.addProperty("operateTime", System.currentTimeMillis());
                switchTo(row, sceneRow);
                for (JsonObject project : linked(store, collects, "collectId", Store.text(row, "controlId"))) {
                    String projectId = Store.text(project, "projectId");
                    JsonObject same = sceneNamed(store, "scenes", "projectBelong", projectId, Store.text(sceneRow, "sceneName"));
                    if (same == null) continue;
                    switchTo(project, same);
                    changed(backEnd, call, project);
                }
                return controlChanged(backEnd, call, kindName, row);
            });
            backEnd.on(control + "switchToManualMode", call -> {
                JsonObject row = store.one(controls, "controlId", call.need("controlId"));
                manual(row, call);
                for (JsonObject project : linked(store, collects, "collectId", Store.text(row, "controlId"))) {
                    manual(project, call);
                    changed(backEnd, call, project);
                }
                return controlChanged(backEnd, call, kindName, row);
            });
            backEnd.on(control + "switchToAutoMode", call -> {
                JsonObject row = store.one(controls, "controlId", call.need("controlId"));
                auto(row);
                for (JsonObject project : linked(store, collects, "collectId", Store.text(row, "controlId"))) {
                    auto(project);
                    changed(backEnd, call, project);
                }
                return controlChanged(backEnd, call, kindName, row);
            });

            backEnd.on(scene + "loadByControl", call -> BackEnd.listBody(scenes(store, scenes, "belongControl",
                    Store.text(store.one(controls, "controlId", call.need("controlId")), "controlId"))));
            backEnd.on(scene + "loadOne", call -> store.one(scenes, "sceneId", call.need("sceneId")));
            backEnd.on(scene + "create", call -> {
                String controlId = Store.text(store.one(controls, "controlId", call.need("controlId")), "controlId");
                JsonObject row = newScene(store, scenes, "belongControl", controlId, call.need("sceneName"));
                copy(call, row, "showName", "sceneOrder");
                backEnd.changed(kindName + "SceneListChanged controlId=" + controlId);
                return Store.text(row, "sceneId");
            });
            backEnd.on(scene + "modify", call -> {
                JsonObject row = copy(call, store.one(scenes, "sceneId", call.need("sceneId")), "sceneName", "showName", "sceneOrder");
                renamed(store, controls, row);
                backEnd.changed(kindName + "SceneItemChanged sceneId=" + Store.text(row, "sceneId"));
                return "success";
            });
            backEnd.on(scene + "modifyMany", call -> {
                Set<String> controlIds = new LinkedHashSet<>();
                for (JsonElement element : call.body().getAsJsonArray()) {
                    JsonObject row = modified(store, scenes, element.getAsJsonObject(), "sceneName", "showName", "sceneOrder");
                    renamed(store, controls, row);
                    controlIds.add(Store.text(row, "belongControl"));
                }
                for (String controlId : controlIds) backEnd.changed(kindName + "SceneListChanged controlId=" + controlId);
                return "success";
            });
            backEnd.on(scene + "delete", call -> {
                JsonObject row = store.one(scenes, "sceneId", call.need("sceneId"));
                store.table(scenes).remove(row);
                backEnd.changed(kindName + "SceneListChanged controlId=" + Store.text(row, "belongControl"));
                return "success";
            });
            backEnd.on(scene + "initialize", call -> {
                // a scene for each scene name of the control's projects that it lacks
                String controlId = Store.text(store.one(controls, "controlId", call.need("controlId")), "controlId");
                for (JsonObject project : linked(store, collects, "collectId", controlId)) {
                    for (JsonObject light : scenes(store, "scenes", "projectBelong", Store.text(project, "projectId"))) {
                        String name = Store.text(light, "sceneName");
                        if (sceneNamed(store, scenes, "belongControl", controlId, name) == null) {
                            newScene(store, scenes, "belongControl", controlId, name).addProperty("showName", name);
                        }
                    }
                }
                backEnd.changed(kindName + "SceneListChanged controlId=" + controlId);
                return "success";
            });

            backEnd.on(collect + "loadByControl", call -> BackEnd.listBody(linked(store, collects, "collectId",
                    Store.text(store.one(controls, "controlId", call.need("controlId")), "controlId"))));
            backEnd.on(collect + "attachControl", call -> {
                JsonObject row = store.one(controls, "controlId", call.need("controlId"));
                attach(store, collects, row, projectIds(store, call));
                return controlChanged(backEnd, call, kindName, row);
            });
            backEnd.on(collect + "createAndAttachControl", call -> {
                JsonObject row = kind.equals("user") ? newControl(store, call, "belongUser", userId(store, call))
                        : newControl(store, call, "belongRole", Store.text(store.one("memberRoles", "roleId", call.need("roleId")), "roleId"));
                List<String> projectIds = projectIds(store, call);
                store.add(controls, "controlId", row);
                attach(store, collects, row, projectIds);
                listChanged(backEnd, row);
                return Store.text(row, "controlId");
            });

            // run plans of all the control's projects
            backEnd.on("phone/runningplan/batchCreateBy" + kindName + "ControlId", call -> {
                JsonObject row = store.one(controls, "controlId", call.need(kind + "ControlId"));
                String name = call.need("sceneName");
                List<String> failures = new ArrayList<>();
                for (JsonObject project : linked(store, collects, "collectId", Store.text(row, "controlId"))) {
                    JsonObject light = sceneNamed(store, "scenes", "projectBelong", Store.text(project, "projectId"), name);
                    if (light == null) failures.add(Store.text(project, "projectName") + ": no scene " + name);
                    else addPlan(backEnd, call, light);
                }
                // the projects it could not add to come back as an error answer's data
                if (!failures.isEmpty()) throw new BackEnd.Failure(1, "run plans not added to every project", failures);
                return failures;
            });
            backEnd.on("phone/runningplan/batchDeleteBy" + kindName + "ControlId", call -> {
                JsonObject row = store.one(controls, "controlId", call.need(kind + "ControlId"));
                for (JsonObject project : linked(store, collects, "collectId", Store.text(row, "controlId"))) {
                    for (JsonObject light : store.where("scenes", "projectBelong", Store.text(project, "projectId"))) {
                        String sceneId = Store.text(light, "sceneId");
                        if (store.remove("plans", "belongScene", sceneId) > 0) backEnd.changed("RunningPlanListChanged sceneId=" + sceneId);
                    }
                }
                return "success";
            });
            backEnd.on("phone/lampproject/rebuildOfflineCommandsBy" + kindName + "Control", call -> {
                password(store, call.user, call.need("password"));
                JsonObject row = store.one(controls, "controlId", call.need("controlId"));
                List<String> missed = new ArrayList<>();
                for (JsonObject project : linked(store, collects, "collectId", Store.text(row, "controlId"))) {
                    missed.addAll(rebuild(backEnd, call, project));
                }
                return missed;
            });
        }
        backEnd.on("phone/usercontrol/loadAll", call -> BackEnd.listBody(
                store.where("userControls", "belongUser", userId(store, call)).stream().map(ProjectRoutes::timed).collect(Collectors.toList())));
        backEnd.on("phone/usercontrol/create", call -> {
            JsonObject row = newControl(store, call, "belongUser", userId(store, call));
            store.add("userControls", "controlId", row);
            listChanged(backEnd, row);
            return Store.text(row, "controlId");
        });
        backEnd.on("phone/rolecontrol/loadByRoleId", call -> BackEnd.listBody(
                store.where("roleControls", "belongRole", call.need("roleId")).stream().map(ProjectRoutes::timed).collect(Collectors.toList())));

        // member roles and member users
        backEnd.on("phone/memberrole/loadAll", call -> BackEnd.listBody(store.table("memberRoles")));
        backEnd.on("phone/memberrole/loadControlRoles", call -> {
            // the signed-in user's roles that controls can belong to
            JsonArray roles = AccountRoutes.user(store, call.user).getAsJsonArray("roles");
            return BackEnd.listBody(store.table("memberRoles").stream()
                    .filter(role -> roles.contains(role.get("roleId")) && "true".equals(Store.text(role, "canBeControl")))
                    .collect(Collectors.toList()));
        });
        backEnd.on("phone/memberuser/loadAll",
                call -> audit(store, Boolean.parseBoolean(call.need("auditResult")), call.param("searchText")));
        backEnd.on("phone/memberuser/modifyEnabled70", call -> {
            // "isTrue" lets the user in, "isNull" turns the registration down
            JsonObject user = store.one("users", "userId", call.need("userId"));
            user.addProperty("enabled", "isTrue".equals(call.param("enabled")));
            user.addProperty("auditResult", true);
            user.addProperty("auditUser", call.user);
            user.addProperty("auditTime", System.currentTimeMillis());
            return audit(store, false, null);
        });
        backEnd.on("phone/memberuser/saveAssociateMemberRole", call -> {
            JsonObject user = store.one("users", "userId", call.need("userId"));
            JsonArray roles = new JsonArray();
            for (JsonElement roleId : call.body().getAsJsonArray()) {
                roles.add(store.one("memberRoles", "roleId", roleId.getAsString()).get("roleId"));
            }
            user.add("roles", roles);
            return "success";
        });
        backEnd.on("phone/memberuser/modifyPassword", call -> {
            password(store, call.need("username"), call.need("oldPassword")).addProperty("password", call.need("newPassword"));
            return "success";
        });
        backEnd.on("phone/memberuser/modifyUsername", call -> {
            String old = call.need("oldUsername");
            String name = call.need("newUsername");
            JsonObject user = password(store, old, call.need("password"));
            if (AccountRoutes.user(store, name) != null) throw new BackEnd.Failure("the user name is taken");
            user.addProperty("userName", name);
            backEnd.sessions.replaceAll((session, userName) -> userName.equals(old) ? name : userName);
            return "success";
        });
        backEnd.on("phone/memberuser/unbindCurrentPhone", call -> {
            password(store, call.user, call.need("password")).remove("phoneSerial");
            return "success";
        });
    }

    private static JsonObject project(Store store, BackEnd.Call call) {
        return store.one("projects", "projectId", call.need("projectId"));
    }

    private static List<JsonObject> projects(Store store) {
        store.table("projects").forEach(ProjectRoutes::timed);
        return store.table("projects");
    }

    /** Marks the signed-in user as the project's latest operator and tells the clients. */
    private static String changed(BackEnd backEnd, BackEnd.Call call, JsonObject project) {
        project.addProperty("submitUser", call.user);
        project.addProperty("submitTime", System.currentTimeMillis());
        backEnd.changed("LampProjectItemChanged projectId=" + Store.text(project, "projectId"));
        return "success";
    }

    private static String controlChanged(BackEnd backEnd, BackEnd.Call call, String kindName, JsonObject control) {
        control.addProperty("operatorUser", call.user);
        control.addProperty("operatorTime", System.currentTimeMillis());
        backEnd.changed(kindName + "ControlItemChanged controlId=" + Store.text(control, "controlId"));
        return "success";
    }

    private static String listChanged(BackEnd backEnd, JsonObject control) {
        backEnd.changed(control.has("belongRole") ? "RoleControlListChanged roleId=" + Store.text(control, "belongRole")
                : "UserControlListChanged");
        return "success";
    }

    /** The scene a project (or control) runs now. */
    private static void switchTo(JsonObject row, JsonObject scene) {
        row.add("lastScene", scene.get("sceneId"));
        row.add("lastSceneName", scene.get("sceneName"));
    }

    /** Manual mode for the hour, minute and second asked: the scenes are switched by hand until then. */
    private static void manual(JsonObject row, BackEnd.Call call) {
        long seconds = (Long.parseLong(call.need("hour")) * 60 + Long.parseLong(call.need("minute"))) * 60
                + Long.parseLong(call.need("second"));
        row.addProperty("runningAutoStatus", false);
        row.addProperty("manualEndTime", System.currentTimeMillis() + seconds * 1000);
        timed(row);
    }

    /** Auto mode: the run plans switch the scenes. */
    private static void auto(JsonObject row) {
        row.addProperty("runningAutoStatus", true);
        row.remove("manualEndTime");
        row.remove("manualRemainTime");
    }

    /** Brings a project's (or control's) manual mode up to now: the time left, or auto mode once it has run out. */
    private static JsonObject timed(JsonObject row) {
        if (!row.has("manualEndTime")) return row;
        long left = row.get("manualEndTime").getAsLong() - System.currentTimeMillis();
        if (left > 0) row.addProperty("manualRemainTime", left);
        else auto(row);
        return row;
    }

    /** Sends the project's offline schedule to its devices; returns the offline devices that miss it. */
    private static List<String> rebuild(BackEnd backEnd, BackEnd.Call call, JsonObject project) {
        long now = System.currentTimeMillis();
        String projectId = Store.text(project, "projectId");
        project.addProperty("offlineSequenceRebuildTime", now);
        List<String> missed = new ArrayList<>();
        for (JsonObject device : backEnd.store.where("devices", "belongProject", projectId)) {
            device.addProperty("serverUpdateTime", now);
            if ("true".equals(Store.text(device, "isOnline"))) device.addProperty("deviceUpdateTime", now + 1);
            else missed.add(Store.text(project, "projectName") + ": " + Store.text(device, "deviceName") + " is offline");
        }
        backEnd.changed("UnderDeviceListChanged projectId=" + projectId);
        changed(backEnd, call, project);
        return missed;
    }

    /** The distinct non-empty values of field, in order. */
    private static List<String> groups(List<JsonObject> projects, String field) {
        return projects.stream().map(project -> Store.text(project, field)).filter(value -> value != null && !value.isEmpty())
                .distinct().collect(Collectors.toList());
    }

    /** The projects whose fields hold the query's values (an empty value: the projects without one). */
    private static List<JsonObject> grouped(Store store, BackEnd.Call call, String... fields) {
        List<JsonObject> projects = new ArrayList<>(projects(store));
        for (String field : fields) {
            String value = call.need(field);
            projects.removeIf(project -> !value.equals(Objects.toString(Store.text(project, field), "")));
        }
        return projects;
    }

    /** The rows of the query's page (from 1) of the query's size, as a ListBody of all rows' total. */
    private static JsonObject page(List<JsonObject> rows, BackEnd.Call call) {
        long size = Long.parseLong(call.need("rows"));
        int from = (int) Math.min(rows.size(), (Long.parseLong(call.need("page")) - 1) * size);
        JsonObject body = BackEnd.listBody(rows.subList(from, (int) Math.min(rows.size(), from + size)));
        body.addProperty("total", rows.size());
        return body;
    }

    /** The projects that table links to id: its rows hold id in field and a projectId. */
    private static List<JsonObject> linked(Store store, String table, String field, String id) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonObject link : store.where(table, field, id)) {
            store.where("projects", "projectId", Store.text(link, "projectId")).forEach(project -> projects.add(timed(project)));
        }
        return projects;
    }

    /** The project ids of the request's body, each of a project the store holds. */
    private static List<String> projectIds(Store store, BackEnd.Call call) {
        List<String> projectIds = new ArrayList<>();
        for (JsonElement id : call.body().getAsJsonArray()) {
            projectIds.add(Store.text(store.one("projects", "projectId", id.getAsString()), "projectId"));
        }
        return projectIds;
    }

    /** Sets the projects of a control. */
    private static void attach(Store store, String collects, JsonObject control, List<String> projectIds) {
        String controlId = Store.text(control, "controlId");
        store.remove(collects, "collectId", controlId);
        for (String projectId : projectIds) {
            JsonObject link = new JsonObject();
            link.addProperty("collectId", controlId);
            link.addProperty("projectId", projectId);
            store.table(collects).add(link);
        }
    }

    private static JsonObject newControl(Store store, BackEnd.Call call, String belong, String ownerId) {
        JsonObject control = new JsonObject();
        control.addProperty(belong, ownerId);
        control.addProperty("controlName", call.need("controlName"));
        control.addProperty("controlOrder", 0);
        control.addProperty("editable", true);
        control.addProperty("runningAutoStatus", true);
        return copy(call, control, "controlOrder");
    }

    private static String userId(Store store, BackEnd.Call call) {
        return Store.text(AccountRoutes.user(store, call.user), "userId");
    }

    /** The scenes of table that belong to ownerId, by their order. */
    private static List<JsonObject> scenes(Store store, String table, String belong, String ownerId) {
        List<JsonObject> scenes = store.where(table, belong, ownerId);
        scenes.sort(Comparator.comparingInt(scene -> scene.has("sceneOrder") ? scene.get("sceneOrder").getAsInt() : 0));
        return scenes;
    }

    private static JsonObject sceneNamed(Store store, String table, String belong, String ownerId, String name) {
        return store.where(table, belong, ownerId).stream().filter(scene -> Objects.equals(name, Store.text(scene, "sceneName")))
                .findFirst().orElse(null);
    }

    /** Adds a scene named name to ownerId's scenes in table, ordered after them. */
    private static JsonObject newScene(Store store, String table, String belong, String ownerId, String name) {
        JsonObject scene = new JsonObject();
        scene.addProperty(belong, ownerId);
        scene.addProperty("sceneName", name);
        scene.addProperty("sceneOrder", (store.where(table, belong, ownerId).size() + 1) * 100);
        scene.addProperty("editable", true);
        store.add(table, "sceneId", scene);
        return scene;
    }

    /** The scene of table named by the sceneId of bean, with bean's values of fields. */
    private static JsonObject modified(Store store, String table, JsonObject bean, String... fields) {
        JsonObject scene = store.one(table, "sceneId", Store.text(bean, "sceneId"));
        for (String field : fields) {
            if (bean.has(field)) scene.add(field, bean.get(field));
        }
        return scene;
    }

    /** Keeps the scene name of the owners (projects or controls) that run scene. */
    private static void renamed(Store store, String owners, JsonObject scene) {
        store.where(owners, "lastScene", Store.text(scene, "sceneId")).forEach(owner -> owner.add("lastSceneName", scene.get("sceneName")));
    }

    private static void sceneCommand(Store store, String sceneId, String deviceId, String open, String confirm) {
        JsonObject command = store.where("sceneCommands", "sceneId", sceneId).stream()
                .filter(row -> deviceId.equals(Store.text(row, "deviceId"))).findFirst().orElse(null);
        if (command == null) {
            command = new JsonObject();
            command.addProperty("sceneId", sceneId);
            command.addProperty("deviceId", deviceId);
            store.table("sceneCommands").add(command);
        }
        command.addProperty("openCommand", open);
        command.addProperty("openConfirm", confirm);
    }

    /** A new run plan of scene from the query's plan fields; returns its id. */
    private static String addPlan(BackEnd backEnd, BackEnd.Call call, JsonObject scene) {
        JsonObject plan = new JsonObject();
        plan.add("belongScene", scene.get("sceneId"));
        plan.addProperty("editable", true);
        plan.addProperty("latitude", 0);
        plan.addProperty("longitude", 0);
        for (String field : new String[]{"includeStart", "includeStop", "afterPowerOn"}) plan.addProperty(field, false);
        copy(call, plan, PLAN_FIELDS);
        backEnd.store.add("plans", "planId", plan);
        backEnd.changed("RunningPlanListChanged sceneId=" + Store.text(scene, "sceneId"));
        return Store.text(plan, "planId");
    }

    private static JsonObject named(JsonObject plan, JsonObject scene) {
        plan.add("sceneName", scene.get("sceneName"));
        return plan;
    }

    /** Copies the query's values of fields into row (Store.put); an empty value clears the field. */
    private static JsonObject copy(BackEnd.Call call, JsonObject row, String... fields) {
        for (String field : fields) {
            String value = call.param(field);
            if ("".equals(value)) row.remove(field);
            else Store.put(row, field, value);
        }
        return row;
    }

    /** The user named name, whose password must be password. */
    private static JsonObject password(Store store, String name, String password) {
        JsonObject user = AccountRoutes.user(store, name);
        if (user == null || !password.equals(Store.text(user, "password"))) throw new BackEnd.Failure("wrong user name or password");
        return user;
    }

    /** The users audited (or waiting for audit) whose name holds search, without their passwords. */
    private static List<JsonObject> audit(Store store, boolean audited, String search) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : store.table("users")) {
            String names = Store.text(user, "userName") + " " + Store.text(user, "realName");
            if (audited != "true".equals(Store.text(user, "auditResult")) || !names.contains(Objects.toString(search, ""))) continue;
            JsonObject bean = user.deepCopy();
            bean.remove("password");
            users.add(bean);
        }
        return users;
    }
}
