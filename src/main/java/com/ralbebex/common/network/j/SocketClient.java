/*
 * Keeps one long-lived TCP connection to the configured backup host, reading newline-framed text
 * lines and writing queued ones. Construction builds a Netty bootstrap and starts a first connect
 * on a small thread pool. When the channel becomes active, the handler records it, starts a writer
 * that drains the send queue every 50 ms, cancels pending reconnects and posts a sign-in. A failed
 * connect, a caught exception, the network being flagged down and a drop after a successful
 * connect all go through scheduleReconnect. That method repeats connect every 10 s on the Handler
 * until an active channel or close() cancels it. Reconnecting is scheduled only when login is
 * required or the stored mode equals "mode_always".
 */
package com.ralbebex.common.network.j;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.network.i.NetworkListener;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ServerConfig;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketClient implements NetworkListener {

    /**
     * Static, so the flag is shared. It is set true on a successful connect and false on a failed
     * connect, on close or when the channel goes inactive.
     */
    private static volatile AtomicBoolean connected = new AtomicBoolean(false);

    private static SocketClient instance;
    /**
     * Uses at least two threads, or half the processor count if that is larger: 8 cores give 4
     * threads, and 2 cores give 2.
     */
    private static final Executor executor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors() / 2),
            new DefaultThreadFactory("SOCKET_CLIENT_SERVICE")
    );
    /**
     * An unbounded queue of outgoing lines: send() offers to it from any thread, and MessageWriter
     * takes one line per run.
     */
    private final LinkedBlockingQueue<String> sendQueue = new LinkedBlockingQueue<>();
    /**
     * Created with no explicit looper, so it posts to the looper of the thread that builds the
     * client; reconnect attempts run there.
     */
    private final Handler handler = new Handler();
    private final ReconnectTask reconnectTask = new ReconnectTask();
    private final MessageListener listener;
    /**
     * Created once, on the first active channel, and reused across reconnects.
     */
    private ScheduledExecutorService scheduler;
    private Bootstrap bootstrap;
    /**
     * Set in channelActive and never cleared, so it can refer to a closed channel; callers test it
     * through isChannelActive.
     */
    private Channel channel;
    /**
     * Created once and reused, so every connect goes through the same synchronized run and the
     * same last-attempt check.
     */
    private ConnectTask connectTask;
    /**
     * True while a reconnect chain is posted; scheduleReconnect checks it so that it does not
     * start a second chain.
     */
    private boolean reconnectPending = false;

    private SocketClient(final MessageListener listener) {
        Logger.logDebug("Socket client >> Create new client instance. " + this);
        this.listener = listener;
        // The bootstrap must exist before connect(), since ConnectTask calls bootstrap.connect.
        initBootstrap();
        connect();
    }

    /**
     * Only the first call creates the client and keeps its listener; later calls ignore their
     * argument.
     */
    public static void init(final MessageListener listener) {
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient(listener);
                }
            }
        }
    }

    private synchronized void cancelReconnect() {
        // Removing the callback stops a posted or delayed ReconnectTask, and clearing the flag
        // stops a running one from posting itself again.
        handler.removeCallbacks(reconnectTask);
        reconnectPending = false;
    }

    private Context getContext() {
        return AppContext.getAppContext();
    }

    public static SocketClient getInstance() {
        return instance;
    }

    public static boolean isConnected() {
        return connected.get();
    }

    private void scheduleReconnect() {
        if (reconnectPending) {
            Logger.logDebug("Socket client >> Reconnecting task has already been in pending state.");
            return;
        }

        boolean loginRequired = AppContext.getInstance().isLoginRequired();
        String socketConnectType = Preferences.getString("22", "mode_only_visible");
        // With the default "mode_only_visible" and no login required, nothing is scheduled and the
        // client stays disconnected until something calls connect().
        if (loginRequired || TextUtils.equals(socketConnectType, "mode_always")) {
            Logger.logDebug("Socket client >> Start auto reconnecting task.");
            reconnectPending = true;
            // Posted with no delay, so the first retry connects at once and later ones follow
            // every 10 s.
            handler.post(reconnectTask);
        }
    }

    public void close() {
        Logger.logDebug("Socket client >> Closing socket channel.");
        cancelReconnect();
        // Before any channel has been active, only the reconnect is cancelled.
        if (channel != null) {
            connected.set(false);
            channel.close();
        }
    }

    public void send(String message) {
        // Never blocks: the line is written later, with a newline appended, once a channel is
        // active.
        sendQueue.offer(message);
    }

    /**
     * Each call starts a connect attempt, unless the last one is still under way or its channel is
     * still open.
     */
    public void connect() {
        if (connectTask == null)
            connectTask = new ConnectTask();
        executor.execute(connectTask);
    }

    @Override
    public void onNetworkChanged(boolean networkAvailable) {
        // Only an available network with no active channel triggers a connect; losing the network
        // is left to the channel's own inactive event.
        if (networkAvailable && (!isChannelActive())) {
            Logger.logDebug("Socket client >> Network is now available. Connecting socket.");
            connect();
        }
    }

    public void initBootstrap() {
        Logger.logDebug("Socket client >> Initializing client.");
        NioEventLoopGroup group = new NioEventLoopGroup();
        ClientInitializer initializer = new ClientInitializer();
        // TCP_NODELAY sends short lines such as the heartbeat without waiting to batch them, and
        // SO_KEEPALIVE lets the OS probe idle connections.
        this.bootstrap = new Bootstrap()
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .group(group)
                .channel(NioSocketChannel.class)
                .handler(initializer);
    }

    public boolean isChannelActive() {
        // Reads the field once, so the null check and isActive test the same channel.
        Channel channel = this.channel;
        return (channel != null) && channel.isActive();
    }

    public class ClientHandler extends SimpleChannelInboundHandler<String> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String s) {
            Logger.logWarning("(SocketClient.java:347) Socket client >> received: " + s);
            // Empty lines and lines equal to "-", the text this client sends as a heartbeat, are
            // dropped; the rest reach the listener on the event-loop thread.
            if (!TextUtils.isEmpty(s) && !"-".equals(s) && listener != null) {
                listener.onMessage(s);
            }
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            super.channelActive(ctx);
            Logger.logDebug("Socket client >> Socket channel is active.");

            // Recorded here rather than from the connect future, so the writer and isChannelActive
            // see a channel only once it is active.
            SocketClient.this.channel = ctx.channel();
            // The writer starts only once; after a reconnect the same 50 ms loop picks up the new
            // channel through the field.
            if (SocketClient.this.scheduler == null) {
                SocketClient.this.scheduler = new ScheduledThreadPoolExecutor(1);
                SocketClient.this.scheduler.scheduleWithFixedDelay(new MessageWriter(),
                        0,
                        50,
                        TimeUnit.MILLISECONDS);
            }

            cancelReconnect();
            Logger.logDebug("Socket client >> Try to login socket.");
            // Sign-in is handed to WorkerExecutor instead of running on this event-loop thread.
            SocketController.postSignIn(SocketClient.this.getContext());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            Logger.logMessage("Socket client >> Socket channel is inactive.");
            // The login state is reset on every drop, so the next active channel has to sign in
            // again instead of login() reporting success at once.
            SocketHelper.getInstance().logout();
            // close() clears the flag first, so an explicit close does not reconnect.
            if (connected.getAndSet(false)) {
                // Reached only when a connect had succeeded and nothing has cleared the flag
                // since.
                scheduleReconnect();
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            Logger.logMessage("Socket client >> Socket exception caught: " + cause.getMessage());
            // Scheduled even if the channel may still be open; the pending flag and ConnectTask's
            // active-channel check keep this from opening a second connection.
            scheduleReconnect();
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            super.userEventTriggered(ctx, evt);
            // Only writer idleness, 60 s without a write, leads to a heartbeat; reader and
            // all-idle events are ignored.
            if (evt instanceof IdleStateEvent) {
                IdleStateEvent e = (IdleStateEvent) evt;
                switch (e.state()) {
                    case WRITER_IDLE:
                        // Send '-' as a heartbeat.
                        send("-");
                        break;
                    case ALL_IDLE:
                    case READER_IDLE:
                    default:
                        break;
                }
            }
        }

    }

    public class ClientInitializer extends ChannelInitializer<SocketChannel> {

        @Override
        protected void initChannel(SocketChannel ch) {
            ChannelPipeline pipeline = ch.pipeline();
            // The values are seconds: reader idle after 120, writer idle after 60, all idle after
            // 100.
            pipeline.addLast("idleHandler", new IdleStateHandler(120, 60, 100));
            // Splits input on line endings and rejects any line longer than 512 * 1024 * 2 =
            // 1,048,576 bytes.
            pipeline.addLast("spliter", new LineBasedFrameDecoder(512 * 1024 * 2));
            // No charset is given, so decoding and encoding use the platform default.
            pipeline.addLast("decoder", new StringDecoder());
            pipeline.addLast("encoder", new StringEncoder());
            pipeline.addLast("handler", new ClientHandler());
        }

    }

    /**
     * Scheduled with a fixed delay of 50 ms after each run ends; each run sends at most one line.
     */
    private class MessageWriter implements Runnable {
        public void run() {
            try  {
                if (!isChannelActive()) return;
                // Blocks the single scheduler thread until a line is queued, so lines leave in
                // queue order, except failed ones, which go back to the tail.
                String message = sendQueue.take();
                Logger.logWarning("Socket client >> send: " + message);
                // Writes to whichever channel is current at send time; a failed write is queued again.
                channel.writeAndFlush(message + "\n").addListener((ChannelFutureListener) future -> {
                    if (!future.isSuccess()) sendQueue.offer(message);
                });
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    private class ConnectTask implements Runnable {
        /**
         * On success, sets the flag that channelInactive checks later. On failure, reports the
         * text through SocketHelper.onText, which logs the socket out and tells its listeners, and
         * then schedules a reconnect.
         */
        private final ChannelFutureListener connectListener = future -> {
                    if (future.isSuccess()) {
                        connected.set(true);
                        Logger.logDebug("Socket client >> Connecting succeed.");
                    } else {
                        connected.set(false);
                        Logger.logMessage("Socket client >> Connecting failed.");
                        SocketHelper.getInstance().onText(getContext().getString(StringResourceIds.socket_connect_failed));

                        scheduleReconnect();
                    }
                };

        /**
         * The last attempt. A second channel would sign in as well, and every pushed line would
         * then arrive twice.
         */
        private ChannelFuture attempt;

        @Override
        public synchronized void run() {
            // run is synchronized, so two pool threads cannot both pass this check and open two
            // channels.
            if (attempt != null && (!attempt.isDone() || attempt.channel().isActive())) return;
            try {
                Logger.logDebug("Socket client >> Connecting...");
                // While the network is flagged down, no connect is made and the retry chain
                // carries on.
                if (NetworkManager.networkAvailable.get())
                    attempt = bootstrap.connect(ServerConfig.backupHost, ServerConfig.backupPort).addListener(connectListener);
                else {
                    Logger.logMessage("Socket client >> Network is not available.");
                    scheduleReconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logMessage("Socket client >> Connect except caught. Connecting failed.");
                scheduleReconnect();
            }
        }

    }

    private class ReconnectTask implements Runnable {
        public void run() {
            // Each run tries a connect, then posts itself again after 10 s while reconnectPending
            // stays true.
            connect();
            Logger.logDebug("Socket client >> Reconnecting in 10s.");
            synchronized (SocketClient.this) {
                // Checked under the same monitor as cancelReconnect, so a cancel between connect()
                // and this line stops the repost.
                if (reconnectPending) handler.postDelayed(reconnectTask, 10_000);
            }
        }
    }
}
