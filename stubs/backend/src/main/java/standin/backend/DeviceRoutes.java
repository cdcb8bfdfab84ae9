/*
 * Part of the stand-in back-end (see BackEnd): devices, their channels, predefined commands and
 * online connections, binding a device to a project, the history charts, online/offline records
 * and rankings, offline work sequences and the location of the phone.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class DeviceRoutes {

    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;

    DeviceRoutes(BackEnd backEnd) {
        Store store = backEnd.store;

        // devices
        backEnd.on("phone/underdevice/loadAll69", call -> store.table("devices"));
        backEnd.on("phone/underdevice/loadAll70", call -> BackEnd.packed(store.table("devices")));
        backEnd.on("phone/underdevice/loadFailureDevice70", call -> BackEnd.listBody(store.table("devices").stream()
                .filter(device -> !online(device) || String.valueOf(Store.text(device, "workStatus")).matches(".*[78].*"))
                .collect(Collectors.toList())));
        backEnd.on("phone/underdevice/loadByProject67", call -> {
            String projectId = Store.text(store.one("projects", "projectId", call.need("projectId")), "projectId");
            return store.where("devices", "belongProject", projectId);
        });
        backEnd.on("phone/underdevice/loadOne", call -> device(store, call));
        backEnd.on("phone/underdevice/loadDeviceByDeviceSerial",
                call -> bySerial(store, call.need("deviceSerial"), call.param("verifyCode")));
        backEnd.on("phone/underdevice/loadDeviceByManualDeviceSerial",
                call -> bySerial(store, call.need("deviceSerial"), null));
        backEnd.on("phone/underdevice/allDeviceStatus", call -> {
            JsonObject status = new JsonObject();
            long online = store.table("devices").stream().filter(DeviceRoutes::online).count();
            status.addProperty("totalNum", store.table("devices").size());
            status.addProperty("onlineDevice", online);
            status.addProperty("offlineDevice", store.table("devices").size() - online);
            return status;
        });
        backEnd.on("phone/underdevice/modifyLocation", call -> {
            JsonObject device = device(store, call);
            Store.put(device, "gaodeLatitude", call.need("gaodeLatitude"));
            Store.put(device, "gaodeLongitude", call.need("gaodeLongitude"));
            device.addProperty("gaodeLocationUpdateTime", System.currentTimeMillis());
            return changed(backEnd, device);
        });
        // modifyDeviceName, modifyChannelNum, modifyCloseCommand: one field each
        for (String field : new String[]{"deviceName", "channelNum", "closeCommand"}) {
            backEnd.on("phone/underdevice/modify" + Character.toUpperCase(field.charAt(0)) + field.substring(1), call -> {
                JsonObject device = device(store, call);
                Store.put(device, field, call.need(field));
                return changed(backEnd, device);
            });
        }
        backEnd.on("phone/underdevice/modify64", call -> {
            // UnderDeviceDetail: each field sent has its "<field>_isNull" set to false
            JsonObject detail = call.body().getAsJsonObject();
            JsonObject device = store.one("devices", "deviceId", Store.text(detail, "deviceId"));
            for (Map.Entry<String, JsonElement> flag : detail.entrySet()) {
                String field = flag.getKey().replaceFirst("_isNull$", "");
                if (field.equals(flag.getKey()) || field.equals("deviceId") || flag.getValue().getAsBoolean()) continue;
                if (detail.has(field) && !detail.get(field).isJsonNull()) device.add(field, detail.get(field));
                else device.remove(field);
            }
            return changed(backEnd, device);
        });
        backEnd.on("phone/underdevice/recoveryToControlledMode", call -> {
            password(store, call);
            JsonObject device = device(store, call);
            controlled(device);
            return changed(backEnd, device);
        });
        backEnd.on("phone/underdevice/setDeviceDailyTimer70", call -> {
            password(store, call);
            JsonObject connection = connection(store, deviceId(store, call));
            connection.addProperty("dailyStartTime", call.need("startTime"));
            connection.addProperty("dailyStopTime", call.need("stopTime"));
            connection.addProperty("dailyCommand", call.need("command"));
            return "success";
        });
        backEnd.on("phone/underdevice/cleanDeviceDailyTimer70", call -> {
            password(store, call);
            JsonObject connection = connection(store, deviceId(store, call));
            connection.remove("dailyStartTime");
            connection.remove("dailyStopTime");
            connection.remove("dailyCommand");
            return "success";
        });
        backEnd.on("phone/underdevice/associatedDeviceToProject", call -> associate(backEnd, call, false));
        backEnd.on("phone/underdevice/associatedDeviceToProjectByManual", call -> associate(backEnd, call, false));
        backEnd.on("phone/underdevice/associatedDeviceToNewProject", call -> associate(backEnd, call, true));
        backEnd.on("phone/underdevice/associatedDeviceToNewProjectByManual", call -> associate(backEnd, call, true));

        // channel defines
        backEnd.on("phone/channeldefine/loadAll", call -> BackEnd.listBody(channels(store, deviceId(store, call))));
        backEnd.on("phone/channeldefine/loadOne", call -> store.one("channels", "channelId", call.need("channelId")));
        backEnd.on("phone/channeldefine/modify", call -> {
            JsonObject channel = store.one("channels", "channelId", call.need("channelId"));
            Store.put(channel, "channelDescription", call.need("channelDesc"));
            backEnd.changed("ChannelDefineItemChanged channelId=" + call.param("channelId"));
            return "success";
        });
        backEnd.on("phone/channeldefine/modifyMany", call -> {
            // ChannelCurrentThresholdBean: a limit whose "_isNull" is true is cleared
            List<String> ids = new ArrayList<>();
            for (JsonElement element : call.body().getAsJsonArray()) {
                JsonObject limits = element.getAsJsonObject();
                JsonObject channel = store.one("channels", "channelId", Store.text(limits, "channelId"));
                for (String field : new String[]{"electricCurrentMin", "electricCurrentMax"}) {
                    if ("true".equals(Store.text(limits, field + "_isNull")) || !limits.has(field)) channel.remove(field);
                    else channel.add(field, limits.get(field));
                }
                ids.add(Store.text(channel, "channelId"));
                backEnd.changed("ChannelDefineItemChanged channelId=" + Store.text(channel, "channelId"));
            }
            return BackEnd.listBody(Collections.singletonList(ids));
        });
        backEnd.on("phone/channeldefine/delete", call -> {
            JsonObject channel = store.one("channels", "channelId", call.need("channelId"));
            store.table("channels").remove(channel);
            backEnd.changed("ChannelDefineListChanged deviceId=" + Store.text(channel, "belongDevice"));
            return "success";
        });
        backEnd.on("phone/channeldefine/createLack", call -> {
            JsonObject device = device(store, call);
            String deviceId = Store.text(device, "deviceId");
            if (createLack(store, device) > 0) backEnd.changed("ChannelDefineListChanged deviceId=" + deviceId);
            return channels(store, deviceId);
        });
        backEnd.on("phone/channeldefine/singleTest",
                call -> test(backEnd, device(store, call), Collections.singletonList(call.need("channelId"))));
        backEnd.on("phone/channeldefine/combinedTest",
                call -> test(backEnd, device(store, call), call.params("channelList")));
        backEnd.on("phone/channeldefine/finishTest", call -> {
            JsonObject device = device(store, call);
            controlled(device);
            return changed(backEnd, device);
        });

        // predefined commands
        backEnd.on("phone/predefinecommand/loadByDevice", call -> BackEnd.listBody(commands(store, deviceId(store, call))));
        backEnd.on("phone/predefinecommand/initialize", call -> {
            JsonObject device = device(store, call);
            initializeCommands(store, Store.text(device, "deviceId"), Integer.parseInt(call.need("channelNum")));
            backEnd.changed("CommandPredefineListChanged deviceId=" + Store.text(device, "deviceId"));
            return "success";
        });
        backEnd.on("phone/predefinecommand/create", call -> {
            String deviceId = deviceId(store, call);
            JsonObject command = new JsonObject();
            command.addProperty("belongDevice", deviceId);
            command.addProperty("editable", true);
            command.addProperty("defineOrder", 0);
            putCommand(command, call);
            store.add("commands", "defineId", command);
            backEnd.changed("CommandPredefineListChanged deviceId=" + deviceId);
            return Store.text(command, "defineId");
        });
        backEnd.on("phone/predefinecommand/modify", call -> {
            JsonObject command = store.one("commands", "defineId", call.need("defineId"));
            putCommand(command, call);
            backEnd.changed("CommandPredefineItemChanged defineId=" + call.param("defineId"));
            return "success";
        });
        backEnd.on("phone/predefinecommand/delete", call -> {
            JsonObject command = store.one("commands", "defineId", call.need("defineId"));
            store.table("commands").remove(command);
            backEnd.changed("CommandPredefineListChanged deviceId=" + Store.text(command, "belongDevice"));
            return "success";
        });

        // online connections: the device's name, command and status are the device's own
        backEnd.on("phone/onlinedevice/loadByDevice", call -> {
            JsonObject device = device(store, call);
            List<JsonObject> connections = new ArrayList<>();
            for (JsonObject row : store.where("onlineDevices", "deviceId", Store.text(device, "deviceId"))) {
                JsonObject connection = row.deepCopy();
                connection.remove("cpvcList");
                for (String field : new String[]{"deviceName", "deviceSerial", "currentCommand", "workStatus"}) {
                    if (device.has(field)) connection.add(field, device.get(field));
                }
                connection.addProperty("channelNum", Store.text(device, "channelNum"));
                connections.add(connection);
            }
            return BackEnd.listBody(connections);
        });
        backEnd.on("phone/onlinedevice/realVoltageCurrent", call -> {
            // the readings of the connection; a channel the device holds off carries no current
            JsonObject connection = store.one("onlineDevices", "onlineId", call.need("onlineId"));
            String status = Store.text(store.one("devices", "deviceId", Store.text(connection, "deviceId")), "workStatus");
            JsonArray readings = connection.getAsJsonArray("cpvcList").deepCopy();
            for (JsonElement element : readings) {
                JsonObject reading = element.getAsJsonObject();
                int index = Integer.parseInt(Store.text(reading, "channel")) - 1;
                if (status == null || index >= status.length() || (status.charAt(index) - '0') % 2 == 0) {
                    reading.addProperty("current", 0);
                }
            }
            JsonObject voltageCurrent = new JsonObject();
            voltageCurrent.addProperty("updateTime", System.currentTimeMillis());
            voltageCurrent.add("cpvcList", readings);
            return voltageCurrent;
        });
        backEnd.on("phone/onlinedevice/kickOffline", call -> {
            // the device drops its connection and connects again
            JsonObject connection = connection(store, deviceId(store, call)).deepCopy();
            connection.addProperty("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
            store.add("onlineDevices", "onlineId", connection);
            return "success";
        });

        // histories of the charts: the device's points, one step apart, the last at the time asked
        String[][] histories = {{"lighthistory", "lightHistory"}, {"temperaturehistory", "temperatureHistory"},
                {"humidityhistory", "humidityHistory"}, {"voltagecurrenthistory", "voltageCurrentHistory"},
                {"totalpowerhistory", "totalPowerHistory"}};
        for (String[] history : histories) {
            for (String period : new String[]{"Day", "Week", "Month", "Year"}) {
                backEnd.on("phone/" + history[0] + "/loadOne" + period, call -> {
                    List<JsonObject> rows = store.where(history[1], "belongDevice", deviceId(store, call));
                    long time = Long.parseLong(call.need("time"));
                    long step = step(period, call.param("timeUnit"));
                    List<JsonObject> points = new ArrayList<>();
                    for (int i = 0; i < rows.size(); i++) {
                        JsonObject point = rows.get(i).deepCopy();
                        point.addProperty("time", time - (rows.size() - 1 - i) * step);
                        points.add(point);
                    }
                    return points;
                });
            }
        }

        // online/offline records ("hoursBefore" the time asked) and the offline rankings
        backEnd.on("phone/offlineonlinehistory/loadDailyRankings", call -> rankings(store, call, DAY));
        backEnd.on("phone/offlineonlinehistory/loadWeeklyRankings", call -> rankings(store, call, 7 * DAY));
        backEnd.on("phone/offlineonlinehistory/loadMonthlyRankings", call -> rankings(store, call, 30 * DAY));
        backEnd.on("phone/offlineonlinehistory/loadOneDay", call -> records(store, call, DAY));
        backEnd.on("phone/offlineonlinehistory/loadOneMonth", call -> records(store, call, 30 * DAY));

        backEnd.on("phone/offlineworksequence/loadByDevice", call -> {
            JsonObject device = device(store, call);
            List<JsonObject> sequences = new ArrayList<>();
            for (JsonObject row : store.where("workSequences", "belongDevice", Store.text(device, "deviceId"))) {
                JsonObject sequence = row.deepCopy();
                sequence.add("deviceName", device.get("deviceName"));
                sequences.add(sequence);
            }
            sequences.sort(Comparator.comparing((JsonObject sequence) -> Store.text(sequence, "sequenceMonth")).reversed());
            long rows = Long.parseLong(call.need("rows"));
            long from = Math.min(sequences.size(), (Long.parseLong(call.need("page")) - 1) * rows);
            JsonObject page = BackEnd.listBody(sequences.subList((int) from, (int) Math.min(sequences.size(), from + rows)));
            page.addProperty("total", sequences.size());
            return page;
        });

        backEnd.on("phone/", call -> store.table("locations").stream().findFirst()
                .orElseThrow(() -> new BackEnd.Failure("no location")));
    }

    /** The device of the request's deviceId. */
    private static JsonObject device(Store store, BackEnd.Call call) {
        return store.one("devices", "deviceId", call.need("deviceId"));
    }

    /** The request's deviceId, of a device the store holds. */
    private static String deviceId(Store store, BackEnd.Call call) {
        return Store.text(device(store, call), "deviceId");
    }

    private static boolean online(JsonObject device) {
        return "true".equals(Store.text(device, "isOnline"));
    }

    /** The device of serial; a verify code, when given, must be the device's. */
    private static JsonObject bySerial(Store store, String serial, String verifyCode) {
        JsonObject device = store.one("devices", "deviceSerial", serial);
        if (verifyCode != null && !verifyCode.isEmpty() && !verifyCode.equals(Store.text(device, "verifyCode"))) {
            throw new BackEnd.Failure("wrong verify code");
        }
        return device;
    }

    private static String changed(BackEnd backEnd, JsonObject device) {
        backEnd.changed("UnderDeviceItemChanged deviceId=" + Store.text(device, "deviceId"));
        return "success";
    }

    /** The password of the request must be the signed-in user's. */
    private static void password(Store store, BackEnd.Call call) {
        if (!call.need("password").equals(Store.text(AccountRoutes.user(store, call.user), "password"))) {
            throw new BackEnd.Failure("wrong password");
        }
    }

    /** The device's newest connection; an error answer when it has none (it is offline). */
    private static JsonObject connection(Store store, String deviceId) {
        return store.where("onlineDevices", "deviceId", deviceId).stream()
                .max(Comparator.comparing((JsonObject connection) -> Store.text(connection, "creationTime")))
                .orElseThrow(() -> new BackEnd.Failure("the device is offline"));
    }

    /** Back under the platform's (auto mode) control: each channel as its current command sets it. */
    private static void controlled(JsonObject device) {
        String command = String.valueOf(Store.text(device, "currentCommand")).replaceAll("[^0-9]", "");
        StringBuilder status = new StringBuilder();
        for (int i = 0; i < device.get("channelNum").getAsInt(); i++) {
            status.append(i < command.length() && command.charAt(i) == '1' ? '1' : '0');
        }
        device.addProperty("workStatus", status.toString());
    }

    /** A loop test: the channels given are switched on by hand (status 3), the others off (2). */
    private static String test(BackEnd backEnd, JsonObject device, List<String> channelIds) {
        Set<Integer> on = new LinkedHashSet<>();
        for (String channelId : channelIds) on.add(number(backEnd.store.one("channels", "channelId", channelId)));
        StringBuilder status = new StringBuilder();
        for (int i = 1; i <= device.get("channelNum").getAsInt(); i++) status.append(on.contains(i) ? '3' : '2');
        device.addProperty("workStatus", status.toString());
        return changed(backEnd, device);
    }

    /** A channel's number: its order, in hundreds from 100 (or from 1). */
    private static int number(JsonObject channel) {
        int order = channel.get("channelOrder").getAsInt();
        return order < 100 ? order : order / 100;
    }

    private static List<JsonObject> channels(Store store, String deviceId) {
        List<JsonObject> channels = store.where("channels", "belongDevice", deviceId);
        channels.sort(Comparator.comparingInt(DeviceRoutes::number));
        return channels;
    }

    /** Adds the channels the device's channel count asks for and lacks; returns how many. */
    private static int createLack(Store store, JsonObject device) {
        String deviceId = Store.text(device, "deviceId");
        Set<Integer> held = channels(store, deviceId).stream().map(DeviceRoutes::number).collect(Collectors.toSet());
        int added = 0;
        for (int n = 1; n <= device.get("channelNum").getAsInt(); n++) {
            if (held.contains(n)) continue;
            JsonObject channel = new JsonObject();
            channel.addProperty("channelName", "CH" + n);
            channel.addProperty("channelOrder", n * 100);
            channel.addProperty("belongDevice", deviceId);
            channel.addProperty("editable", true);
            store.add("channels", "channelId", channel);
            added++;
        }
        return added;
    }

    private static List<JsonObject> commands(Store store, String deviceId) {
        List<JsonObject> commands = store.where("commands", "belongDevice", deviceId);
        commands.sort(Comparator.comparingInt(command -> command.get("defineOrder").getAsInt()));
        return commands;
    }

    /** Replaces the device's predefined commands with all on, all off and every other one on. */
    private static void initializeCommands(Store store, String deviceId, int channelNum) {
        store.remove("commands", "belongDevice", deviceId);
        String[] names = {"All on", "All off", "Alternate"};
        String[] patterns = {"1", "0", "10"};
        for (int i = 0; i < names.length; i++) {
            StringBuilder open = new StringBuilder();
            // a command has a digit for each output, and a controller has at least four
            int length = Math.max(channelNum, 4);
            while (open.length() < length) open.append(patterns[i]);
            JsonObject command = new JsonObject();
            command.addProperty("defineName", names[i]);
            command.addProperty("defineOrder", i + 1);
            command.addProperty("openCommand", open.substring(0, length));
            command.addProperty("belongDevice", deviceId);
            command.addProperty("editable", true);
            store.add("commands", "defineId", command);
        }
    }

    private static void putCommand(JsonObject command, BackEnd.Call call) {
        Store.put(command, "defineName", call.need("defineName"));
        Store.put(command, "defineOrder", call.need("defineOrder"));
        Store.put(command, "openCommand", call.need("openCommand"));
    }

    /**
     * Binds the device of deviceSerial (and verifyCode, when sent) to the project of projectId or
     * to a new project of projectName, with the name, channel count, ICCID and place sent.
     */
    private static String associate(BackEnd backEnd, BackEnd.Call call, boolean newProject) {
        Store store = backEnd.store;
        JsonObject device = bySerial(store, call.need("deviceSerial"), call.param("verifyCode"));
        JsonObject project;
        if (newProject) {
            project = new JsonObject();
            project.addProperty("projectName", call.need("projectName"));
            project.addProperty("projectDescription", call.param("projectDescription"));
            project.addProperty("runningAutoStatus", true);
            project.addProperty("editable", true);
            store.add("projects", "projectId", project);
        } else {
            project = store.one("projects", "projectId", call.need("projectId"));
        }
        String oldProject = Store.text(device, "belongProject");
        String projectId = Store.text(project, "projectId");
        device.addProperty("belongProject", projectId);
        Store.put(device, "deviceName", call.param("deviceName"));
        Store.put(device, "channelNum", call.param("channelNum"));
        Store.put(device, "iccid", call.param("iccid"));
        Store.put(device, "earthAddress", call.param("earthAddress"));
        Store.put(device, "gaodeLatitude", call.param("latitude"));
        Store.put(device, "gaodeLongitude", call.param("longitude"));
        device.addProperty("initcompleteTime", System.currentTimeMillis());
        device.addProperty("initcompleteUser", call.user);
        if (Boolean.parseBoolean(call.param("isProjectUseDeviceLocation"))) {
            project.add("gaodeLatitude", device.get("gaodeLatitude"));
            project.add("gaodeLongitude", device.get("gaodeLongitude"));
        }
        String deviceId = Store.text(device, "deviceId");
        if (Boolean.parseBoolean(call.param("initDevice"))) {
            store.remove("channels", "belongDevice", deviceId);
            createLack(store, device);
            initializeCommands(store, deviceId, device.get("channelNum").getAsInt());
            backEnd.changed("ChannelDefineListChanged deviceId=" + deviceId);
            backEnd.changed("CommandPredefineListChanged deviceId=" + deviceId);
        }
        changed(backEnd, device);
        if (newProject) backEnd.changed("LampProjectListChanged");
        for (String id : new LinkedHashSet<>(Arrays.asList(oldProject, projectId))) {
            if (id == null) continue;
            count(store, id);
            backEnd.changed("UnderDeviceListChanged projectId=" + id);
            backEnd.changed("LampProjectItemChanged projectId=" + id);
        }
        return "success";
    }

    /** Sets the project's device counts (totalDevice, totalOnline) from its devices. */
    static void count(Store store, String projectId) {
        for (JsonObject project : store.where("projects", "projectId", projectId)) {
            List<JsonObject> devices = store.where("devices", "belongProject", projectId);
            project.addProperty("totalDevice", devices.size());
            project.addProperty("totalOnline", devices.stream().filter(DeviceRoutes::online).count());
        }
    }

    /** The step between two chart points: an hour a day, else the unit asked for (a day by default). */
    private static long step(String period, String timeUnit) {
        if (period.equals("Day") || "eachHour".equals(timeUnit)) return HOUR;
        if ("eachWeek".equals(timeUnit)) return 7 * DAY;
        if ("eachMonth".equals(timeUnit)) return 30 * DAY;
        return DAY;
    }

    /** The devices of the body (all when it names none), most offline within span first. */
    private static List<JsonObject> rankings(Store store, BackEnd.Call call, long span) {
        long time = Long.parseLong(call.need("time"));
        Set<String> asked = new LinkedHashSet<>();
        for (JsonElement id : call.body().getAsJsonArray()) asked.add(id.getAsString());
        List<JsonObject> ranking = new ArrayList<>();
        for (JsonObject device : store.table("devices")) {
            String deviceId = Store.text(device, "deviceId");
            if (!asked.isEmpty() && !asked.contains(deviceId)) continue;
            JsonObject rank = new JsonObject();
            rank.addProperty("belongDevice", deviceId);
            rank.add("deviceName", device.get("deviceName"));
            rank.addProperty("isOffline", !online(device));
            rank.addProperty("updateTime", time);
            rank.addProperty("offlineTimes", within(store, deviceId, time, span).stream()
                    .filter(record -> record.get("isOffline").getAsBoolean()).count());
            ranking.add(rank);
        }
        ranking.sort(Comparator.comparingInt((JsonObject rank) -> rank.get("offlineTimes").getAsInt()).reversed());
        return ranking;
    }

    /** The device's online/offline records within span before the time asked, newest first. */
    private static List<JsonObject> records(Store store, BackEnd.Call call, long span) {
        JsonObject device = device(store, call);
        List<JsonObject> records = within(store, Store.text(device, "deviceId"), Long.parseLong(call.need("time")), span);
        for (JsonObject record : records) record.add("deviceName", device.get("deviceName"));
        records.sort(Comparator.comparingLong((JsonObject record) -> record.get("updateTime").getAsLong()).reversed());
        return records;
    }

    private static List<JsonObject> within(Store store, String deviceId, long time, long span) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject row : store.where("offlineOnlineHistory", "belongDevice", deviceId)) {
            long before = row.get("hoursBefore").getAsLong() * HOUR;
            if (before >= span) continue;
            JsonObject record = row.deepCopy();
            record.remove("hoursBefore");
            record.addProperty("updateTime", time - before);
            records.add(record);
        }
        return records;
    }
}
