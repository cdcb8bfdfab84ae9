/*
 * Runs the network calls for the command edit screen and hands their results to
 * DeviceCommandEditActivity. It keeps the device passed at construction: loadData fetches that
 * device's channel definitions, and the save paths send a new predefined command or an edited
 * predefined, close or scene command. Each request shows the loading view, and its callback
 * returns early when the view is gone; otherwise it hides loading and calls a success method on
 * code 0 or shows the server message. matchCommand checks a stored command string against a
 * pattern chosen by command type before the activity reads its groups.
 */
package com.ralbebex.android.main.device.loop.command.edit;

import android.util.Log;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.regex.Matcher;

public class CommandPresenter extends BasePresenter<DeviceCommandEditActivity> {

   /**
    * May be null; loadData then sends no request.
    */
   private UnderDevicBean device;

   CommandPresenter(UnderDevicBean device) {
      this.device = device;
   }

   @Override
   protected void loadData() {
      if (device != null) {
         loadChannels(device.getDeviceId_2String(""));
      }
   }

   @Override
   protected void onDetachView() {
   }


   private void loadChannels(String deviceId) {
      getView().showLoading();
      // A success code with a null body leaves the view without channels and shows no error.
      ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadChannelDefines(deviceId), (code, msg, data) -> {
         if (getView() == null) {
            return;
         }

         getView().hideLoading();

         if (code == 0) {
            if (data != null) {
               getView().onChannelsLoaded(data.rows);
            }
         } else {
            getView().onChannelLoadFailed();
         }
      });
   }

   /**
    * Returns the matcher only after a full-string match, so callers can read its groups directly;
    * returns null and shows an error tip for a null origin, a non-matching string or an unknown
    * type.
    */
   Matcher matchCommand(String origin, int commandType) {
      if (origin == null) {
         Tip.error(getView().getResources().getString(R.string.origin_command_not_exist));
         return null;
      }

      Matcher commandMatcher = null;

      // Types 1, 3, 5 and 7 use PATTERN_STAR, while 4 and 6 use PATTERN_OK; any other type leaves
      // the matcher null and falls into the format error below.
      switch (commandType) {
         case 1://默认指令
         case 3://关闭指令
            commandMatcher = ServerConfig.PATTERN_STAR.matcher(origin);
            break;
         case 4:
            commandMatcher = ServerConfig.PATTERN_OK.matcher(origin);
            break;
         case 5://场景指令
            commandMatcher = ServerConfig.PATTERN_STAR.matcher(origin);
            break;
         case 6:
            commandMatcher = ServerConfig.PATTERN_OK.matcher(origin);
            break;
         case 7:
            commandMatcher = ServerConfig.PATTERN_STAR.matcher(origin);
            break;
      }

      if (commandMatcher != null && commandMatcher.matches()) {
         return commandMatcher;
      } else {
         Tip.error(getView().getString(R.string.origin_command_format_not_match));
         return null;
      }
   }

   /**
    * On code 0 the view closes through onCommandAdded; otherwise the server message is shown and
    * the screen stays open for another try.
    */
   void addCommand(String deviceId, String name, int order, String openCmd, String closeCmd) {
      getView().showLoading();
      ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createPredefineCommand(deviceId, name, order, openCmd, closeCmd), (code, msg, data) -> {
         if (getView() == null) {
            return;
         }

         getView().hideLoading();

         if (code == 0) {
            getView().onCommandAdded();
         } else {
            getView().showError(msg);
         }
      });
   }

   /**
    * Success goes to onCommandUpdated, while the scene and predefined updates below use
    * onUpdateSuccess; both finish the screen with a result.
    */
   void updateCloseCommand(String deviceId, String openCmd, String closeCmd){
      getView().showLoading();
      ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyCloseCommand(deviceId, openCmd, closeCmd), (code, msg, data) -> {
         if (getView() == null) {
            return;
         }

         getView().hideLoading();

         if (code == 0) {
            getView().onCommandUpdated();
         } else {
            getView().showError(msg);
         }
      });
   }

   void updateSceneCommand(String deviceId, String sceneId, String openCmd, String closeCmd) {
      Log.d("test", "phone/scenecommand/modify修改场景指令updateSceneCommand");
      getView().showLoading();
      ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifySceneCommand(deviceId, sceneId, openCmd, closeCmd), (code, msg, data) -> {
         if (getView() == null) {
            return;
         }

         getView().hideLoading();

         if (code == 0) {
            getView().onUpdateSuccess();
         } else {
            getView().showError(msg);
         }
      });
   }

   /**
    * Identifies the record by defineId rather than by device id, unlike the other save calls.
    */
   void updatePredefineCommand(String defineId, String name, int order, String openCmd, String closeCmd) {
      getView().showLoading();
      Log.d("test", "phone/predefinecommand/modify修改设备场景指令updatePredefineCommand:" + defineId);
      ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyPredefineCommand(defineId, name, order, openCmd, closeCmd), (code, msg, data) -> {
         if (getView() == null) {
            return;
         }

         getView().hideLoading();

         if (code == 0) {
            getView().onUpdateSuccess();
         } else {
            getView().showError(msg);
         }
      });
   }

   /**
    * Returns the same instance that the activity updates in place when a device event arrives.
    */
   public UnderDevicBean getDevice() {
      return device;
   }

}
