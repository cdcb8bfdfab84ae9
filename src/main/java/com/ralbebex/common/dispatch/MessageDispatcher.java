/*
 * Routes push lines from the socket to per-event handlers and keeps the server's event
 * subscription in step with the handlers that have listeners. A line arrives through onMessage; a
 * pool task looks up its first word in the handlers map, and the matching handler parses the line
 * and queues the listener call as a further pool task. The register and unregister methods bind or
 * unbind one listener per event, which adds or removes that event's map entry. sendFollowEvents
 * turns the current map keys into a follow command, and a one-second scheduler sends the latest
 * queued command once the socket channel is active.
 */
package com.ralbebex.common.dispatch;

import android.text.TextUtils;

import com.ralbebex.common.listener.AbnormalDaylightAlarmListener;
import com.ralbebex.common.listener.ChannelDefineItemListener;
import com.ralbebex.common.listener.ChannelDefineListListener;
import com.ralbebex.common.listener.CircuitTrippingAlertListener;
import com.ralbebex.common.listener.CommandPredefineItemListener;
import com.ralbebex.common.listener.CommandPredefineListListener;
import com.ralbebex.common.listener.DeviceOfflineListener;
import com.ralbebex.common.listener.DeviceTemperatureAlertListener;
import com.ralbebex.common.listener.DoorStatusAlertListener;
import com.ralbebex.common.listener.LampProjectItemListener;
import com.ralbebex.common.listener.LampProjectListListener;
import com.ralbebex.common.listener.LightSceneItemListener;
import com.ralbebex.common.listener.LightSceneListListener;
import com.ralbebex.common.listener.LoginFailureListener;
import com.ralbebex.common.listener.LoginSuccessListener;
import com.ralbebex.common.listener.MeterVoltageCurrentAlertListener;
import com.ralbebex.common.listener.PowerCutAlertListener;
import com.ralbebex.common.listener.PowerOffAlertListener;
import com.ralbebex.common.listener.PowerOnAlertListener;
import com.ralbebex.common.listener.RoleControlItemListener;
import com.ralbebex.common.listener.RoleControlListListener;
import com.ralbebex.common.listener.RoleSceneItemListener;
import com.ralbebex.common.listener.RoleSceneListListener;
import com.ralbebex.common.listener.RunningPlanItemListener;
import com.ralbebex.common.listener.RunningPlanListListener;
import com.ralbebex.common.listener.UnderDeviceItemListener;
import com.ralbebex.common.listener.UnderDeviceListListener;
import com.ralbebex.common.listener.UserControlItemListener;
import com.ralbebex.common.listener.UserControlListListener;
import com.ralbebex.common.listener.UserSceneItemListener;
import com.ralbebex.common.listener.UserSceneListListener;
import com.ralbebex.common.listener.VoltageCurrentAlertListener;
import com.ralbebex.common.network.j.MessageListener;
import com.ralbebex.common.network.j.SocketClient;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.Preferences;

import io.netty.util.concurrent.DefaultThreadFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A single instance exists, created when the class loads; its constructor starts both the
 * scheduler thread and the dispatch pool. The handlers map is locked on itself for every read and
 * write, including inside handler bind and unbind.
 */
public class MessageDispatcher implements MessageListener {

    /**
     * 本类单例
     */
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    /**
     * Returns the instance built when the class loaded; there is no lazy path, so this never
     * returns null.
     */
    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * 事件处理器映射表(实际值)
     */
    private final Map<String, MessageHandler<?>> handlers = new HashMap<>();

    /**
     * 已关注的事件名称集合(用于比较)
     */
    private Set<String> followedKeys;

    /**
     * 线程池: 用于单线程地延时提交关注命令
     */
    private ScheduledExecutorService scheduler;

    /**
     * 待提交关注命令
     */
    private AtomicReference<String> pendingCommand;

    /**
     * 线程池: 异步多线程分发消息/回掉
     */
    final ExecutorService dispatchExecutor;

    /**
     * 消息服务登陆成功回调: 无参
     */
    private final MessageHandler loginSuccessHandler;
    /**
     * 消息服务登陆失败回调: 含异常信息
     */
    private final MessageHandler loginFailureHandler;
    /**
     * 推送离线回调: 含设备ID/设备名称参数
     */
    private final MessageHandler deviceOfflineHandler;
    /**
     * 推送通道设置列表改变回调: 含设备ID参数
     */
    private final MessageHandler channelDefineListHandler;
    /**
     * 推送通道设置项改变回调: 含通道ID参数
     */
    private final MessageHandler channelDefineItemHandler;
    /**
     * 推送指令预设列表改变回调: 含设备ID参数
     */
    private final MessageHandler commandPredefineListHandler;
    /**
     * 推送指令预设项改变回调: 含指令预设ID参数
     */
    private final MessageHandler commandPredefineItemHandler;
    /**
     * 推送灯光项目列表改变回调: 无参
     */
    private final MessageHandler lampProjectListHandler;
    /**
     * 推送灯光项目项改变回调: 含灯光项目ID参数
     */
    private final MessageHandler lampProjectItemHandler;
    /**
     * 推送灯光场景列表改变回调: 含灯光项目ID参数
     */
    private final MessageHandler lightSceneListHandler;
    /**
     * 推送灯光场景列表项改变回调: 含场景ID参数
     */
    private final MessageHandler lightSceneItemHandler;
    /**
     * 推送临时控制列表改变回调: 含角色ID参数
     */
    private final MessageHandler roleControlListHandler;
    /**
     * 推送临时控制项改变回调: 含临时控制ID参数
     */
    private final MessageHandler roleControlItemHandler;
    /**
     * 推送临时场景列表改变回调: 含临时控制ID参数
     */
    private final MessageHandler roleSceneListHandler;
    /**
     * 推送临时场景项改变回调: 含临时场景ID参数
     */
    private final MessageHandler roleSceneItemHandler;
    /**
     * 推送轮灯方案列表改变回调: 含场景ID参数
     */
    private final MessageHandler runningPlanListHandler;
    /**
     * 推送轮灯方案项改变回调: 含轮灯方案ID参数
     */
    private final MessageHandler runningPlanItemHandler;
    /**
     * 推送设备项列表改变回调: 含灯光项目ID参数
     */
    private final MessageHandler underDeviceListHandler;
    /**
     * 推送设备项项改变回调: 含设备ID参数
     */
    private final MessageHandler underDeviceItemHandler;
    /**
     * 推送用户控制列表改变回调: 无参
     */
    private final MessageHandler userControlListHandler;
    /**
     * 推送用户控制项改变回调: 含用户控制ID参数
     */
    private final MessageHandler userControlItemHandler;
    /**
     * 推送用户场景列表改变回调: 含用户控制ID参数
     */
    private final MessageHandler userSceneListHandler;
    /**
     * 推送用户场景表改变回调: 含场景ID参数
     */
    private final MessageHandler userSceneItemHandler;
    /**
     * 推送电压电流告警回调: 含设备ID/设备名称参数
     */
    private final MessageHandler voltageCurrentAlertHandler;
    /**
     * 推送设备温度告警回调: 含设备ID/设备名称/温度/阈值参数
     */
    private final MessageHandler deviceTemperatureAlertHandler;
    /**
     * 推送机箱门告警回调: 含设备ID/设备名称/状态参数
     */
    private final MessageHandler doorStatusAlertHandler;
    /**
     * 推送回路跳闸告警回调: 含设备ID/设备名称参数
     */
    private final MessageHandler circuitTrippingAlertHandler;
    /**
     * 推送设备日照异常告警回调: 含设备ID/设备名称/项目ID/项目名称参数
     */
    private final MessageHandler abnormalDaylightAlarmHandler;
    /**
     * 推送电量监测器电压电流告警回调: 含设备ID/设备名称参数
     */
    private final MessageHandler meterVoltageCurrentAlertHandler;
    /**
     * 推送断电告警回调: 含设备ID/设备名称参数
     */
    private final MessageHandler powerCutAlertHandler;
    /**
     * 推送开灯告警回调: 含设备ID/设备名称参数
     */
    private final MessageHandler powerOnAlertHandler;
    /**
     * 推送关灯告警回调: 含设备ID/设备名称参数
     */
    private final MessageHandler powerOffAlertHandler;

    /**
     * Private, so INSTANCE is the only dispatcher. Each handler built here holds this instance,
     * and no handler is routed until its bind runs.
     */
    private MessageDispatcher() {
        new com.google.gson.Gson();

        // 实例化各消息处理器
        loginSuccessHandler = new LoginSuccessHandler(this);
        // The handlers are built before dispatchExecutor is assigned. This works because they only
        // store the dispatcher reference and read the pool later, inside handle.
        loginFailureHandler = new LoginFailureHandler(this);
        deviceOfflineHandler = new DeviceActualOfflineHandler(this);
        new DeviceLoginHandler(this);
        channelDefineListHandler = new ChannelDefineListChangedHandler(this);
        channelDefineItemHandler = new ChannelDefineItemChangedHandler(this);
        commandPredefineListHandler = new CommandPredefineListChangedHandler(this);
        commandPredefineItemHandler = new CommandPredefineItemChangedHandler(this);
        lampProjectListHandler = new LampProjectListChangedHandler(this);
        lampProjectItemHandler = new LampProjectItemChangedHandler(this);
        lightSceneListHandler = new LightSceneListChangedHandler(this);
        lightSceneItemHandler = new LightSceneItemChangedHandler(this);
        new ModuleConfigListChangedHandler(this);
        new ModuleConfigItemChangedHandler(this);
        new OfflineWorkSequenceListChangedHandler(this);
        new OfflineWorkSequenceItemChangedHandler(this);
        new ProjectGroupListChangedHandler(this);
        new ProjectGroupItemChangedHandler(this);
        roleControlListHandler = new RoleControlListChangedHandler(this);
        roleControlItemHandler = new RoleControlItemChangedHandler(this);
        roleSceneListHandler = new RoleSceneListChangedHandler(this);
        roleSceneItemHandler = new RoleSceneItemChangedHandler(this);
        new RunningCalendarListChangedHandler(this);
        new RunningCalendarItemChangedHandler(this);
        runningPlanListHandler = new RunningPlanListChangedHandler(this);
        runningPlanItemHandler = new RunningPlanItemChangedHandler(this);
        new SmartTransferListChangedHandler(this);
        new SmartTransferItemChangedHandler(this);
        new TransferLightShowListChangedHandler(this);
        new TransferLightShowItemChangedHandler(this);
        underDeviceListHandler = new UnderDeviceListChangedHandler(this);
        underDeviceItemHandler = new UnderDeviceItemChangedHandler(this);
        userControlListHandler = new UserControlListChangedHandler(this);
        userControlItemHandler = new UserControlItemChangedHandler(this);
        userSceneListHandler = new UserSceneListChangedHandler(this);
        userSceneItemHandler = new UserSceneItemChangedHandler(this);
        voltageCurrentAlertHandler = new VoltageCurrentAlertHandler(this);
        new VoltageCurrentHistoryListChangedHandler(this);
        new VoltageCurrentHistoryItemChangedHandler(this);

        // Construction order has no effect on routing, which depends only on which handlers have
        // been bound.
        new FlowNodeListChangedHandler(this);
        new FlowNodeItemChangedHandler(this);
        new FlowPathListChangedHandler(this);
        new FlowPathItemChangedHandler(this);
        new FlowTempletListChangedHandler(this);
        new FlowTempletItemChangedHandler(this);
        new WorkNodeListChangedHandler(this);
        new WorkNodeItemChangedHandler(this);
        new WorkPathListChangedHandler(this);
        new WorkPathItemChangedHandler(this);
        deviceTemperatureAlertHandler = new DeviceTemperatureAlertHandler(this);
        doorStatusAlertHandler = new DoorStatusAlertHandler(this);
        circuitTrippingAlertHandler = new CircuitTrippingAlertHandler(this);
        abnormalDaylightAlarmHandler = new PavtDeviceAbnormalDaylightAlarmHandler(this);
        meterVoltageCurrentAlertHandler = new MeterVoltageCurrentAlertHandler(this);
        powerCutAlertHandler = new PowerCutAlertHandler(this);
        powerOnAlertHandler = new PowerOnAlertHandler(this);
        powerOffAlertHandler = new PowerOffAlertHandler(this);

        // Holds at most one unsent command; a newer command overwrites an older one before the
        // scheduler picks it up.
        pendingCommand = new AtomicReference<>();

        // A single thread does all the sending, so two scheduled sends never overlap.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run comes one second after construction, and each later run comes one second
        // after the previous one ends, so a slow send delays later runs rather than stacking them.
        scheduler.scheduleWithFixedDelay(() -> {
            SocketClient client = SocketClient.getInstance();
            // The pending command stays in place while there is no active channel, so a command
            // queued while offline goes out on the first tick after the channel becomes active.
            if (client == null || !client.isChannelActive()) return;
            // getAndSet takes the command and clears the slot in one step, so a command queued
            // during the send waits for the next tick.
            String command = pendingCommand.getAndSet("");
            // An empty value means nothing was queued since the last send.
            if (TextUtils.isEmpty(command)) return;
            // Under ScheduledExecutorService rules, an exception escaping this task would cancel
            // all of its later runs.
            client.send(command);
        }, 1, 1, TimeUnit.SECONDS);

        // 实例化分配与回掉线程池
        int nPoolSize = Runtime.getRuntime().availableProcessors() / 2; // 运行环境CPU核心数的一半
        // Uses half the cores, but never fewer than two threads: 8 cores give 4 threads, while 2
        // or 3 cores give 1, which is raised to 2.
        nPoolSize = Math.max(nPoolSize, 2);
        // Handlers reach this pool through the package-private field. Netty's DefaultThreadFactory
        // names the pool threads after the given prefix, and tasks go in only through execute, so
        // each runs as soon as a thread is free.
        dispatchExecutor = Executors.newScheduledThreadPool(nPoolSize, new DefaultThreadFactory("PUSH_DISPATCH_SERVICE"));
    }

    /**
     * Compares two key sets regardless of order, with null equal only to null, so the first call
     * after start or after clearFollowEvents always finds a change. For example, {A,B} against
     * {B,A} gives true, while {A} against {A,B} fails in the second loop.
     */
    private boolean sameKeySet(Set<String> set1, Set<String> set2) {
        if (set1 == null) return set2 == null;
        if (set2 == null) return false;
        for (String s : set1) {
            if (!set2.contains(s)) return false;
        }
        // The second pass catches keys that are present only in set2, which the first pass cannot
        // see.
        for (String s : set2) {
            if (!set1.contains(s)) return false;
        }
        return true;
    }

    /**
     * Each line takes two pool tasks: this one finds the handler, and the handler's handle method
     * runs as a second task once the map lock has been released.
     */
    private void dispatchMessage(final String message) {
        dispatchExecutor.execute(() -> {
            Logger.logDebug("ConnectService.java:186 dispatchMessage" + message);
            // A limit of 2 splits at the first space only: "PowerOnAlert deviceId=x deviceName=a
            // b" gives the key "PowerOnAlert", and a line with no space, such as
            // "LampProjectListChanged", becomes its own key.
            String[] arr = message.split(" ", 2);
            String key = arr[0];
            // An empty line, or one that starts with a space, yields an empty key and is dropped.
            if (key == null || "".equals(key)) return;
            // The lookup holds the map lock, so it never sees a half-finished bind or unbind.
            // Unknown keys, including events whose listener has been unbound, are ignored.
            synchronized (handlers) {
                MessageHandler<?> handler = handlers.get(key);
                // handle runs later on the pool, and its own callback task reads target only when
                // that task runs, not at lookup time.
                if (handler != null) dispatchExecutor.execute(() -> handler.handle(message));
            }
        });
    }

    /**
     * Stores a command for the scheduler instead of writing to the socket, so callers need no live
     * connection.
     */
    private void queueCommand(String command) {
        if (TextUtils.equals(command, "-"))
            SocketClient.getInstance().send(command);
        // Null or empty commands are ignored and leave any earlier pending command untouched.
        if (TextUtils.isEmpty(command)) return;
        // Overwrites any command not yet sent, so of two calls within one tick only the second is
        // sent.
        pendingCommand.set(command);
    }

    /**
     * Entry point from the socket layer. It returns at once because all lookup and parsing happen
     * on the pool.
     */
    @Override
    public void onMessage(String message) {
        dispatchMessage(message);
    }

    /**
     * 发送关注信息
     *
     * @param force 是否强制
     */
    public void sendFollowEvents(boolean force) {
        // Reads the session id stored under the key "01". Without one, no command is built and
        // followedKeys stays unchanged, so the next call compares against the old set.
        String sessionId = Preferences.getStringOrEmpty("01");
        if (TextUtils.isEmpty(sessionId)) return;

        // Takes a snapshot of the bound event names under the lock, so the command is built from
        // one consistent view.
        Set<String> keys = new HashSet<>();
        synchronized (handlers) {
            for (Map.Entry<String, MessageHandler<?>> pair : handlers.entrySet()) {
                String key = pair.getKey();
                MessageHandler<?> handler = pair.getValue();
                if (key != null && handler != null) {
                    keys.add(key);
                }
            }
        }
        // Unless force is set, nothing is queued when the bound set equals the set recorded last
        // time; a forced call queues the command even for an unchanged set.
        if (!force && sameKeySet(keys, followedKeys)) return;

        String command;
        // When no events are bound, the command is UnfollowAllEvent rather than an empty event
        // list.
        if (keys.size() == 0) {
            command = "UnfollowAllEvent";
        } else {
            // HashSet order is unspecified, so with session s1 and two bound alerts the command
            // may read "AfreshFollowEvent sessionId=s1 event=PowerOnAlert,PowerOffAlert" or list
            // the two names in the reverse order.
            StringBuffer buffer = new StringBuffer();
            for (String key : keys) {
                if (buffer.length() > 0) buffer.append(",");
                buffer.append(key);
            }
            command = "AfreshFollowEvent sessionId=" + sessionId + " event=" + buffer.toString();
        }
        queueCommand(command);

        // The set is recorded as followed once the command is queued, before the scheduler has
        // sent it, and a newer command can still overwrite it in pendingCommand.
        followedKeys = keys;
    }

    /**
     * 刷新关注命令
     */
    public void refreshFollowEvents() {
        // Not forced, so calling it after each register or unregister queues nothing unless the
        // bound set has changed.
        sendFollowEvents(false);
    }

    /**
     * 解散关注列表
     */
    public void clearFollowEvents() {
        // Drops every routing entry so no further event reaches a handler. Handler targets are
        // left as they were, followedKeys is reset so a later refresh sends again, and nothing is
        // rebound by this.
        synchronized (handlers) {
            handlers.clear();
        }
        followedKeys = null;
        // Queued even when no session id is stored, whereas sendFollowEvents needs one.
        queueCommand("UnfollowAllEvent");
    }

    /**
     * 消息处理器接口: 定义处理方法与回掉对象
     *
     * @param <L> 概约回掉类型
     */
    abstract class MessageHandler<L> {

        /**
         * 实际回掉实例
         */
        protected L target;

        /**
         * 绑定时调用: 向分发器注册
         *
         * @param listener 接收回物体
         */
        private void bind(L listener) {
            // bind and unbind both key on the subclass's fixed name; a null or empty name means
            // the handler is never routed.
            String eventName = eventName();
            if (eventName == null || "".equals(eventName)) return;
            // One listener per handler: a second bind replaces the first without notice, and the
            // first listener stops receiving events.
            target = listener;
            synchronized (handlers) {
                // Putting the same name again only replaces the value with this handler, so
                // repeated binds leave one entry. The follow command is rebuilt only when
                // sendFollowEvents or refreshFollowEvents runs.
                handlers.put(eventName, this);
            }
        }

        /**
         * 解绑时调用: 从分发器注销
         *
         * @param listener 需被注销的回调物体
         */
        private void unbind(L listener) {
            // Only the currently bound listener removes the mapping for this event and clears
            // target; any other listener leaves both as they are.
            String eventName = eventName();
            if (eventName == null || "".equals(eventName)) return;
            synchronized (handlers) {
                // This is an identity check, not equals, so a different but equal listener object
                // does not unbind.
                if (target != listener) return;
                MessageHandler handler = handlers.get(eventName);
                // Once the entry is removed, the next command built by sendFollowEvents no longer
                // includes this event name.
                if (handler != null) handlers.remove(eventName);
                target = null;
            }
        }

        /**
         * 获取事件名称
         *
         * @return 事件名称
         */
        protected abstract String eventName();

        /**
         * 处理消息: 派发回掉
         *
         * @param message 完整消息
         */
        protected abstract void handle(String message);

    }

    /**
     * 注册消息服务登陆成功回调: 无参
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerLoginSuccessListener(LoginSuccessListener listener) {
        // Routes "LoginSuccess" lines to the listener's onEmpty; any text after the word is
        // ignored.
        loginSuccessHandler.bind(listener);
        return this;
    }

    /**
     * 注册消息服务登陆失败回调: 含异常信息
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerLoginFailureListener(LoginFailureListener listener) {
        // Routes "LoginFailure message=<text>" lines to onText with the text after "message=".
        loginFailureHandler.bind(listener);
        return this;
    }

    /**
     * 注册推送离线回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerDeviceOfflineListener(DeviceOfflineListener listener) {
        // Routes "DeviceActualOffline" lines to onTextPair3 with the device id and name.
        deviceOfflineHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送离线回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterDeviceOfflineListener(DeviceOfflineListener listener) {
        // Removes the route only when this exact listener object is the bound one; otherwise
        // nothing changes.
        deviceOfflineHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送通道设置列表改变回调: 含设备ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerChannelDefineListListener(ChannelDefineListListener listener) {
        // Routes "ChannelDefineListChanged deviceId=<id>" lines to onText.
        channelDefineListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送通道设置列表改变回调: 含设备ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterChannelDefineListListener(ChannelDefineListListener listener) {
        channelDefineListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送通道设置项改变回调: 含通道ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerChannelDefineItemListener(ChannelDefineItemListener listener) {
        // Routes "ChannelDefineItemChanged channelId=<id>" lines to onText3.
        channelDefineItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送通道设置项改变回调: 含通道ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterChannelDefineItemListener(ChannelDefineItemListener listener) {
        channelDefineItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送指令预设列表改变回调: 含设备ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerCommandPredefineListListener(CommandPredefineListListener listener) {
        // Routes "CommandPredefineListChanged deviceId=<id>" lines to onDeviceUpdated.
        commandPredefineListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送指令预设列表改变回调: 含设备ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterCommandPredefineListListener(CommandPredefineListListener listener) {
        commandPredefineListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送指令预设项改变回调: 含指令预设ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerCommandPredefineItemListener(CommandPredefineItemListener listener) {
        // Routes "CommandPredefineItemChanged defineId=<id>" lines to onPredefineChanged.
        commandPredefineItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送指令预设项改变回调: 含指令预设ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterCommandPredefineItemListener(CommandPredefineItemListener listener) {
        commandPredefineItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送灯光项目列表改变回调: 无参
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerLampProjectListListener(LampProjectListListener listener) {
        // Routes the bare "LampProjectListChanged" line to onEmpty.
        lampProjectListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送灯光项目列表改变回调: 无参
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterLampProjectListListener(LampProjectListListener listener) {
        lampProjectListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送灯光项目项改变回调: 含灯光项目ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerLampProjectItemListener(LampProjectItemListener listener) {
        // Routes "LampProjectItemChanged projectId=<id>" lines to onText.
        lampProjectItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送灯光项目项改变回调: 含灯光项目ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterLampProjectItemListener(LampProjectItemListener listener) {
        lampProjectItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送灯光场景列表改变回调: 含灯光项目ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerLightSceneListListener(LightSceneListListener listener) {
        // Routes "LightSceneListChanged projectId=<id>" lines to onProjectUpdated.
        lightSceneListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送灯光场景列表改变回调: 含灯光项目ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterLightSceneListListener(LightSceneListListener listener) {
        lightSceneListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送灯光场景列表项改变回调: 含场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerLightSceneItemListener(LightSceneItemListener listener) {
        // Routes "LightSceneItemChanged sceneId=<id>" lines to onSceneUpdated.
        lightSceneItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送灯光场景列表项改变回调: 含场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterLightSceneItemListener(LightSceneItemListener listener) {
        lightSceneItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送临时控制列表改变回调: 含角色ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerRoleControlListListener(RoleControlListListener listener) {
        // Routes "RoleControlListChanged roleId=<id>" lines to onText.
        roleControlListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送临时控制列表改变回调: 含角色ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterRoleControlListListener(RoleControlListListener listener) {
        roleControlListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送临时控制项改变回调: 含临时控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerRoleControlItemListener(RoleControlItemListener listener) {
        // Routes "RoleControlItemChanged controlId=<id>" lines to onText6.
        roleControlItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送临时控制项改变回调: 含临时控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterRoleControlItemListener(RoleControlItemListener listener) {
        roleControlItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送临时场景列表改变回调: 含临时控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerRoleSceneListListener(RoleSceneListListener listener) {
        // Routes "RoleSceneListChanged controlId=<id>" lines to onRoleSceneListChanged.
        roleSceneListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送临时场景列表改变回调: 含临时控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterRoleSceneListListener(RoleSceneListListener listener) {
        roleSceneListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送临时场景项改变回调: 含临时场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerRoleSceneItemListener(RoleSceneItemListener listener) {
        // Routes "RoleSceneItemChanged sceneId=<id>" lines to onRoleSceneItemChanged.
        roleSceneItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送临时场景项改变回调: 含临时场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterRoleSceneItemListener(RoleSceneItemListener listener) {
        roleSceneItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送轮灯方案列表改变回调: 含场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerRunningPlanListListener(RunningPlanListListener listener) {
        // Routes "RunningPlanListChanged sceneId=<id>" lines to onPlanListChanged.
        runningPlanListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送轮灯方案列表改变回调: 含场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterRunningPlanListListener(RunningPlanListListener listener) {
        runningPlanListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送轮灯方案项改变回调: 含轮灯方案ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerRunningPlanItemListener(RunningPlanItemListener listener) {
        // Routes "RunningPlanItemChanged planId=<id>" lines to onPlanChanged.
        runningPlanItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送轮灯方案项改变回调: 含轮灯方案ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterRunningPlanItemListener(RunningPlanItemListener listener) {
        runningPlanItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送设备项列表改变回调: 含灯光项目ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerUnderDeviceListListener(UnderDeviceListListener listener) {
        // Routes "UnderDeviceListChanged projectId=<id>" lines to onText.
        underDeviceListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送设备项列表改变回调: 含灯光项目ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterUnderDeviceListListener(UnderDeviceListListener listener) {
        underDeviceListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送设备项项改变回调: 含设备ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerUnderDeviceItemListener(UnderDeviceItemListener listener) {
        // Routes "UnderDeviceItemChanged deviceId=<id>" lines to onText8.
        underDeviceItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送设备项项改变回调: 含设备ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterUnderDeviceItemListener(UnderDeviceItemListener listener) {
        underDeviceItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送用户控制列表改变回调: 无参
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerUserControlListListener(UserControlListListener listener) {
        // Routes the bare "UserControlListChanged" line to onEmpty.
        userControlListHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送用户控制列表改变回调: 无参
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterUserControlListListener(UserControlListListener listener) {
        userControlListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送用户控制项改变回调: 含用户控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerUserControlItemListener(UserControlItemListener listener) {
        // Routes "UserControlItemChanged controlId=<id>" lines to onText.
        userControlItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送用户控制项改变回调: 含用户控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterUserControlItemListener(UserControlItemListener listener) {
        userControlItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送用户场景列表改变回调: 含用户控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerUserSceneListListener(UserSceneListListener listener) {
        // Routes "UserSceneListChanged controlId=<id>" lines to onUserSceneListChanged.
        userSceneListHandler.bind(listener);
        return this;
    }

    /**
     * 注销用户场景列表改变回调: 含用户控制ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterUserSceneListListener(UserSceneListListener listener) {
        userSceneListHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送用户场景表改变回调: 含场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerUserSceneItemListener(UserSceneItemListener listener) {
        // Routes "UserSceneItemChanged sceneId=<id>" lines to onUserSceneItemChanged.
        userSceneItemHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送用户场景表改变回调: 含场景ID参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterUserSceneItemListener(UserSceneItemListener listener) {
        userSceneItemHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送电压电流告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerVoltageCurrentAlertListener(VoltageCurrentAlertListener listener) {
        // Routes "VoltageCurrentAlert" lines to onTextPair2 with the device id and name.
        voltageCurrentAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送电压电流告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterVoltageCurrentAlertListener(VoltageCurrentAlertListener listener) {
        voltageCurrentAlertHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送设备温度告警回调: 含设备ID/设备名称/温度/阈值参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerDeviceTemperatureAlertListener(DeviceTemperatureAlertListener listener) {
        // Routes "DeviceTemperatureAlert" lines to onTextPosition with the id, name, temperature
        // and limit, in that order.
        deviceTemperatureAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送设备温度告警回调: 含设备ID/设备名称/温度/阈值参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterDeviceTemperatureAlertListener(DeviceTemperatureAlertListener listener) {
        deviceTemperatureAlertHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送机箱门告警回调: 含设备ID/设备名称/状态参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerDoorStatusAlertListener(DoorStatusAlertListener listener) {
        // Routes "DoorStatusAlert" lines to onTextTriple with the id, name and status, in that
        // order.
        doorStatusAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送机箱门告警回调: 含设备ID/设备名称/状态参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterDoorStatusAlertListener(DoorStatusAlertListener listener) {
        doorStatusAlertHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送回路跳闸告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerCircuitTrippingAlertListener(CircuitTrippingAlertListener listener) {
        // Routes "CircuitTrippingAlert" lines to onTextPair with the device id and name.
        circuitTrippingAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送回路跳闸告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterCircuitTrippingAlertListener(CircuitTrippingAlertListener listener) {
        circuitTrippingAlertHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送设备日照异常告警回调: 含设备ID/设备名称/项目ID/项目名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerAbnormalDaylightAlarmListener(AbnormalDaylightAlarmListener listener) {
        // Routes "PavtDeviceAbnormalDaylightAlarm" lines to onTextQuad with the device id, device
        // name, project id and project name, in that order.
        abnormalDaylightAlarmHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送设备日照异常告警回调: 含设备ID/设备名称/项目ID/项目名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterAbnormalDaylightAlarmListener(AbnormalDaylightAlarmListener listener) {
        abnormalDaylightAlarmHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送电量监测器电压电流告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerMeterVoltageCurrentAlertListener(MeterVoltageCurrentAlertListener listener) {
        // Routes "MeterVoltageCurrentAlert" lines to onTextPair6 with the device id and name.
        meterVoltageCurrentAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送电量监测器电压电流告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterMeterVoltageCurrentAlertListener(MeterVoltageCurrentAlertListener listener) {
        meterVoltageCurrentAlertHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送断电告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerPowerCutAlertListener(PowerCutAlertListener listener) {
        // Routes "PowerCutAlert" lines to onTextPair5 with the device id and name.
        powerCutAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送断电告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterPowerCutAlertListener(PowerCutAlertListener listener) {
        powerCutAlertHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送开灯告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerPowerOnAlertListener(PowerOnAlertListener listener) {
        // Routes "PowerOnAlert" lines to onTextPair4 with the device id and name.
        powerOnAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送开灯告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterPowerOnAlertListener(PowerOnAlertListener listener) {
        powerOnAlertHandler.unbind(listener);
        return this;
    }

    /**
     * 注册推送关灯告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    public MessageDispatcher registerPowerOffAlertListener(PowerOffAlertListener listener) {
        // Routes "PowerOffAlert" lines to onTextPair with the device id and name.
        powerOffAlertHandler.bind(listener);
        return this;
    }

    /**
     * 注销推送关灯告警回调: 含设备ID/设备名称参数
     *
     * @param listener 回调对象
     * @return 调度器
     */
    @SuppressWarnings("UnusedReturnValue")
    public MessageDispatcher unregisterPowerOffAlertListener(PowerOffAlertListener listener) {
        // As with every unregister method, only the listener that is currently bound is removed,
        // and the server subscription changes only when the follow command is next rebuilt.
        powerOffAlertHandler.unbind(listener);
        return this;
    }

}
