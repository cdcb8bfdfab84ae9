package com.ralbebex.android.main.home.export;

import android.os.Message;

/**
 * Sends its message to the handler when it runs; posted with a delay, it sends the message late.
 * A message is sent once: a later run without a new message does nothing.
 */
class MessageSendRunnable implements Runnable {

    private ExportHandler handler;
    private Message message;

    public void setHandler(ExportHandler handler) {
        this.handler = handler;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        if (handler == null || message == null) {
            return;
        }
        Message toSend = message;
        message = null;
        handler.sendMessage(toSend);
    }
}
