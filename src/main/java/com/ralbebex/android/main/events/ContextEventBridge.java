/*
 * Turns alert callbacks from the shared MessageDispatcher into alert beans handed to AlertManager,
 * but only while the Context it was built with is still reachable. The constructor registers this
 * object for six alert interfaces and an inner ForwardingEventListener for four more, then asks
 * the dispatcher to refresh its followed events. unregisterListeners removes the same ten
 * registrations one for one and refreshes again. Each callback packs its arguments into a String
 * array, passes it to a new bean's init or populate method, and hands the bean to addAlert2.
 */
package com.ralbebex.android.main.events;

import android.content.Context;

import com.ralbebex.common.alert.bean.AlertManager;
import com.ralbebex.common.alert.bean.CircuitTrippingAlert;
import com.ralbebex.common.alert.bean.DaylightAlert;
import com.ralbebex.common.alert.bean.DeviceOfflineAlert;
import com.ralbebex.common.alert.bean.DoorAlertBean;
import com.ralbebex.common.alert.bean.PowerCutAlertBean;
import com.ralbebex.common.alert.bean.PowerOffAlertBean;
import com.ralbebex.common.alert.bean.PowerOnAlertBean;
import com.ralbebex.common.alert.bean.TemperatureAlertBean;
import com.ralbebex.common.alert.bean.ThreePhaseAlertBean;
import com.ralbebex.common.alert.bean.VoltageCurrentAlertBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.PowerCutAlertListener;
import com.ralbebex.common.listener.PowerOffAlertListener;
import com.ralbebex.common.listener.PowerOnAlertListener;
import com.ralbebex.common.listener.CircuitTrippingAlertListener;
import com.ralbebex.common.listener.DeviceOfflineListener;
import com.ralbebex.common.listener.MeterVoltageCurrentAlertListener;
import com.ralbebex.common.listener.VoltageCurrentAlertListener;
import com.ralbebex.common.listener.DeviceTemperatureAlertListener;
import com.ralbebex.common.listener.AbnormalDaylightAlarmListener;
import com.ralbebex.common.listener.DoorStatusAlertListener;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;

import java.lang.ref.WeakReference;

public class ContextEventBridge implements DeviceOfflineListener, VoltageCurrentAlertListener,
        CircuitTrippingAlertListener, DoorStatusAlertListener, DeviceTemperatureAlertListener, AbnormalDaylightAlarmListener
{
    //====================== Private Fields ======================
    private WeakReference<Context> contextRef;

    /**
     * A second listener object is needed because an outer and an inner callback share a signature:
     * both override onTextPair(String, String), so a single class could not route them to
     * CircuitTrippingAlert and PowerOffAlertBean separately.
     */
    private ForwardingEventListener forwarder;

    //====================== Constructor ======================
    public ContextEventBridge(final Context context) {
        // The forwarder must exist before registerListeners runs, because that method registers it
        // with the dispatcher.
        this.forwarder = new ForwardingEventListener();

        // Held weakly so the bridge does not keep the Context alive; every callback checks get()
        // == null and skips the alert once the Context has been collected.
        this.contextRef = new WeakReference<Context>(context);
        // Registration happens in the constructor, so the bridge receives callbacks as soon as it
        // is built, with no separate start call.
        this.registerListeners();
    }

    //====================== Public Method ======================
    public void unregisterListeners()
    {
        // Mirrors registerListeners: six removals for this object, four for the forwarder, then
        // the same refreshFollowEvents call that registration ends with.
        final MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.unregisterDeviceOfflineListener(this);
        dispatcher.unregisterVoltageCurrentAlertListener(this);
        dispatcher.unregisterCircuitTrippingAlertListener(this);
        dispatcher.unregisterDeviceTemperatureAlertListener(this);
        dispatcher.unregisterDoorStatusAlertListener(this);
        dispatcher.unregisterAbnormalDaylightAlarmListener(this);

        dispatcher.unregisterMeterVoltageCurrentAlertListener(this.forwarder);
        dispatcher.unregisterPowerCutAlertListener(this.forwarder);
        dispatcher.unregisterPowerOnAlertListener(this.forwarder);
        dispatcher.unregisterPowerOffAlertListener(this.forwarder);

        dispatcher.refreshFollowEvents();
    }

    @Override
    public void onTextPair3(final String deviceNo, final String status) {
        // The offline event goes to the event bus with code 1048578 before the context check, so
        // bus subscribers still hear about it after the Context is gone; only the AlertManager
        // entry is skipped.
        final EventMessage message = EventMessage.create(1048578, deviceNo);
        EventBusHelper.post(message);

        if (this.contextRef.get() == null) {
            return;
        }

        final DeviceOfflineAlert alert = new DeviceOfflineAlert();
        // The bean receives both arguments in call order, e.g. ("A01", "0") becomes {"A01", "0"}.
        alert.populate(new String[] {deviceNo, status});
        AlertManager.getInstance().addAlert2(alert);
    }

    @Override
    public void onTextPosition(final String deviceNo, final String pkey, final float firstValue, final float secondValue) {
        if (this.contextRef.get() == null) {
            return;
        }

        final TemperatureAlertBean alert = new TemperatureAlertBean();
        // The two float readings are converted with String.valueOf, so 36.5f reaches the bean as
        // "36.5".
        alert.init(new String[] {deviceNo, pkey, String.valueOf(firstValue), String.valueOf(secondValue)});
        AlertManager.getInstance().addAlert2(alert);
    }

    @Override
    public void onTextTriple(final String deviceNo, final String keyA, final String keyB) {
        if (this.contextRef.get() == null) {
            return;
        }

        final DoorAlertBean alert = new DoorAlertBean();
        alert.init(new String[] {deviceNo, keyA, keyB});
        AlertManager.getInstance().addAlert2(alert);
    }

    @Override
    public void onTextQuad(final String deviceNo, final String keyA, final String keyB, final String keyC) {
        if (this.contextRef.get() == null) {
            return;
        }

        final DaylightAlert alert = new DaylightAlert();
        // Only deviceNo and keyA reach the bean; keyB and keyC are not passed on here.
        alert.populate(new String[] {deviceNo, keyA});
        AlertManager.getInstance().addAlert2(alert);
    }

    @Override
    public void onTextPair2(final String deviceNo, final String keyA) {
        if (this.contextRef.get() == null) {
            return;
        }

        final VoltageCurrentAlertBean alert = new VoltageCurrentAlertBean();
        // Same pattern as the other callbacks: a two-element array of device number and key.
        alert.init(new String[] {deviceNo, keyA});
        AlertManager.getInstance().addAlert2(alert);
    }

    @Override
    public void onTextPair(final String deviceNo, final String keyA) {
        if (this.contextRef.get() == null) {
            return;
        }

        final CircuitTrippingAlert alert = new CircuitTrippingAlert();
        // This is the outer onTextPair; the inner class has its own onTextPair that builds a
        // PowerOffAlertBean instead.
        alert.populate(new String[] {deviceNo, keyA});
        AlertManager.getInstance().addAlert2(alert);
    }

    //====================== Private Method ======================
    private void registerListeners()
    {
        // Six interfaces are implemented by this object and four by the forwarder, so each
        // listener is registered only for the callbacks its class implements.
        final MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.registerDeviceOfflineListener(this);
        dispatcher.registerVoltageCurrentAlertListener(this);
        dispatcher.registerCircuitTrippingAlertListener(this);
        dispatcher.registerDeviceTemperatureAlertListener(this);
        dispatcher.registerDoorStatusAlertListener(this);
        dispatcher.registerAbnormalDaylightAlarmListener(this);

        dispatcher.registerMeterVoltageCurrentAlertListener(this.forwarder);
        dispatcher.registerPowerCutAlertListener(this.forwarder);
        dispatcher.registerPowerOnAlertListener(this.forwarder);
        dispatcher.registerPowerOffAlertListener(this.forwarder);

        // Called after all ten registrations so the dispatcher refreshes once with the full set.
        dispatcher.refreshFollowEvents();
    }

    //====================== Inner Class ======================
    private class ForwardingEventListener implements MeterVoltageCurrentAlertListener,
            PowerCutAlertListener, PowerOnAlertListener, PowerOffAlertListener
    {
        @Override
        public void onTextPair6(final String deviceNo, final String keyA) {
            // Reads the enclosing bridge's contextRef, because this inner class is bound to the
            // bridge instance that created it.
            if (contextRef.get() == null) {
                return;
            }

            final ThreePhaseAlertBean alert = new ThreePhaseAlertBean();
            alert.init(new String[] {deviceNo, keyA});
            AlertManager.getInstance().addAlert2(alert);
        }

        @Override
        public void onTextPair4(final String deviceNo, final String keyA) {
            // Unlike every other callback in this file, this one has no contextRef check, so a
            // PowerOnAlertBean is added even after the Context has been collected.
            final PowerOnAlertBean alert = new PowerOnAlertBean();
            alert.init(new String[] {deviceNo, keyA});
            AlertManager.getInstance().addAlert2(alert);
        }

        @Override
        public void onTextPair(final String deviceNo, final String keyA) {
            if (contextRef.get() == null) {
                return;
            }

            // Inner onTextPair: builds a PowerOffAlertBean from device number and key.
            final PowerOffAlertBean alert = new PowerOffAlertBean();
            alert.init(new String[] {deviceNo, keyA});
            AlertManager.getInstance().addAlert2(alert);
        }

        @Override
        public void onTextPair5(final String deviceNo, final String keyA) {
            if (contextRef.get() == null) {
                return;
            }

            // Same two-element array layout as the other forwarder callbacks.
            final PowerCutAlertBean alert = new PowerCutAlertBean();
            alert.init(new String[] {deviceNo, keyA});
            AlertManager.getInstance().addAlert2(alert);
        }
    }
}
