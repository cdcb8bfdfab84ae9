/*
 * Lets the user set each channel of a device to close, open, unchanged or reverse, and saves the
 * result as a predefined, close or scene command depending on the command type passed at launch.
 * Launch extras are read in createPresenter, initView sets the title and parses the existing
 * command string, and the presenter's channel load later triggers initChannels, which builds one
 * CommandItem per channel and hands the same list to the editing and preview adapters. Saving
 * turns the items back into a digit string through CommandAdapter and sends it through the
 * presenter, whose success callbacks finish the screen with a result.
 */
package com.ralbebex.android.main.device.loop.command.edit;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralbebex.android.binding.ChannelSelectBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.SceneCommandBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.MessageDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备指令编辑页面
 */
public class DeviceCommandEditActivity extends BaseActivity<CommandPresenter, ChannelSelectBinding> implements CommandAdapter.CommandChangeListener, View.OnClickListener {

   /**
    * 98 means add; initView treats any other value as editing an existing predefined command,
    * while saving uses the update call only for 99.
    */
   private int flagIsEdit = 98;
   private SceneCommandBean sceneCommand = null;
   private CommandPredefineBean predefineCommand = null;
   private ArrayList<ChannelDefineBean> channels = null;

   //指令类型
   private int commandType = 1;

   //原始指令
   private String openCommand = null;
   /**
    * Set in initView from the presenter's matchCommand; it stays null when the command string was
    * missing or did not match, and initChannels then starts every channel at close.
    */
   private Matcher commandMatcher = null;

   private CommandAdapter commandAdapter = new CommandAdapter();

   /**
    * 各通道的指令字符
    */
   private StringBuffer channelCommands;

   /**
    * Both launchers put the same five extras that createPresenter reads back, and both use request
    * code 100 so the caller can match the result.
    */
   public static void launchFromFragment(Fragment fragment, UnderDevicBean device, CommandPredefineBean predefineBean,
                                         SceneCommandBean sceneCommandBean, int flagIsEdit, int commandType) {
      final Intent intent = new Intent(fragment.getContext(), DeviceCommandEditActivity.class);
      intent.putExtra("parcelable_key_device_bean", device);
      intent.putExtra("PREDEFINE_BEAN", predefineBean);
      intent.putExtra("FLAG_IS_EDIT", flagIsEdit);
      intent.putExtra("COMMAND_TYPE", commandType);
      intent.putExtra("KEY_SCENE_BEAN", sceneCommandBean);

      fragment.startActivityForResult(intent, 100);
   }

   public static void launchFromActivity(BaseActivity activity, UnderDevicBean device, CommandPredefineBean predefineBean,
                                         SceneCommandBean sceneCommandBean, int flagIsEdit, int commandType) {
      final Intent intent = new Intent(activity, DeviceCommandEditActivity.class);
      intent.putExtra("parcelable_key_device_bean", device);
      intent.putExtra("PREDEFINE_BEAN", predefineBean);
      intent.putExtra("FLAG_IS_EDIT", flagIsEdit);
      intent.putExtra("COMMAND_TYPE", commandType);
      intent.putExtra("KEY_SCENE_BEAN", sceneCommandBean);
      activity.startActivityForResult(intent, 100);
   }

   /**
    * Needs channels to be set first, as onChannelsLoaded does; group 2 of the matched command
    * supplies one digit per channel.
    */
   private void initChannels() {
      //从原始指令中取出各通道状态
      if (commandMatcher != null && commandMatcher.matches()) {
         String repeat = commandMatcher.group(1);
         channelCommands = new StringBuffer(commandMatcher.group(2));
         String delay = commandMatcher.group(3);
      } else {
         channelCommands = new StringBuffer();
      }

      //通道总数从设备信息获取,默认为16
      int channelCount = getPresenter().getDevice().getChannelNum_2int(16);

      // Pads with '0' until the buffer is longer than the channel count, so charAt(i) is valid for
      // every channel index; a 3-digit group with 4 channels grows to 5 characters.
      while (channelCommands.length() <= channelCount) {
         channelCommands.append("0");
      }

      List<CommandItem> commandItemList = new ArrayList<>();
      for (int i = 0; i < channelCount; i++) {
         String channelName = "CH" + (i + 1);
         String channelDesc = "通道" + (i + 1);
         // Channels beyond the loaded definitions fall back to CH<n> and the local label with the
         // same number.
         if (i < channels.size()) {
            channelName = channels.get(i).getChannelName_2String("CH" + (i + 1));
            channelDesc = channels.get(i).getChannelDescription_2String("通道" + (i + 1));
         }

         // Digits past the channel count are ignored, and any character other than '0' to '3'
         // leaves the default close state.
         char c = channelCommands.charAt(i);
         String command = "关闭";
         switch (c) {
            case 0x30://'0'
               command = "关闭";
               break;
            case 0x31://'1'
               command = "开启";
               break;
            case 0x32://'2'
               command = "保持不变";
               break;
            case 0x33://'3'
               command = "状态相反";
               break;
         }
         commandItemList.add(new CommandItem(channelName, command, channelDesc));
      }

      // The listener is set before setData so that the initial string reaches onCommandsChanged.
      commandAdapter.setListener(this);
      commandAdapter.setData(commandItemList);
      getBinding().leftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount(AppUtils.isLandscape(getContext())), RecyclerView.VERTICAL, false));
      getBinding().leftRecyclerView.setAdapter(commandAdapter);

      // The preview receives the same list object that the edit adapter uses.
      previewAdapter.setData(commandItemList);
      getBinding().rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getGridColumns(AppUtils.isLandscape(getContext())), RecyclerView.VERTICAL, false));
      getBinding().rightRecyclerView.setAdapter(previewAdapter);
   }

   /**
    * The edit list uses two columns in landscape and one in portrait.
    */
   private int getColumnCount(boolean landscape) {
      return landscape ? 2 : 1;
   }

   /**
    * Fits as many 28dp cells as the longer screen side (landscape) or the shorter side (portrait)
    * allows after 16dp of padding, never fewer than 2. For example, if 28dp is 84px and 16dp is
    * 48px, a 1080px portrait width gives (1080 - 48) / 84 = 12 columns.
    */
   private int getGridColumns(boolean landscape) {
      int gridSize = ScreenUtils.dpToPx(this, 28);

      int screenWidth = ScreenUtils.getScreenWidth(this);
      int screenHeight = ScreenUtils.getScreenHeight(this);
      int padding;
      int w;
      if (landscape) {
         padding = ScreenUtils.dpToPx(this, 16);
         w = Math.max(screenWidth, screenHeight);
      } else {
         padding = ScreenUtils.dpToPx(this, 16);
         w = Math.min(screenWidth, screenHeight);
      }

      return Math.max(2, (w - padding) / gridSize);
   }

   private void showInfoDialog(String msg) {
      final MessageDialog infoDialog = new MessageDialog(this);
      infoDialog.setTitle(getString(R.string.tip))
                .setMessage(msg)
                .show();
   }

   private void finishWithResult(boolean canceled) {
      // The result is RESULT_CANCELED when canceled; otherwise it is 101 for command type 1 and
      // RESULT_OK for every other type.
      setResult(canceled ? Activity.RESULT_CANCELED : commandType == 1 ? 101 : RESULT_OK);
      finish();
   }

   void onUpdateSuccess() {
      Tip.success(R.string.update_success);
      finishWithResult(false);
   }

   void onChannelLoadFailed() {
      Tip.error(getString(R.string.request_channel_fail));
   }

   /**
    * Called from the presenter's load callback; channels must be non-null here because
    * initChannels reads its size.
    */
   void onChannelsLoaded(ArrayList<ChannelDefineBean> channels) {
      this.channels = channels;
      initChannels();
   }

   void showError(String msg) {
      Tip.error(msg);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_device_command_edit;
   }

   @Override
   public void onBackPressed() {
      // Sets the canceled result explicitly before the default back handling finishes the
      // activity.
      setResult(Activity.RESULT_CANCELED);
      super.onBackPressed();
   }

   @Override
   public void onClick(View view) {
      // Only the select-all and select-none ids have an effect; clicks from any other id are
      // ignored.
      switch (view.getId()) {
         case R.id.btn_select_all:
            commandAdapter.selectAll();
            break;
         case R.id.btn_select_none:
            commandAdapter.selectNone();
            break;
      }
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE; both grids get new column
      // counts without reloading any data.
      getBinding().rightRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getGridColumns(newConfig.orientation == 2), RecyclerView.VERTICAL, false));
      getBinding().leftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount(newConfig.orientation == 2), RecyclerView.VERTICAL, false));
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.menu_save, menu);
      return true;
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(EventMessage message) {
      // Only events with this code are handled; the device is updated in place only when its id
      // matches the one being edited, and then the subtitle shows the new name.
      if (message.getCode() == 1048579) {
         UnderDevicBean device = (UnderDevicBean) message.getData();
         if (TextUtils.equals(getPresenter().getDevice().getDeviceId(), device.getDeviceId())) {
            getPresenter().getDevice().update(device);
            getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
         }
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.action_save) {
         // Types other than 1, 3 and 5 send nothing on save.
         switch (commandType) {
            //默认指令
            case 1:
               if (TextUtils.isEmpty(getBinding().editText.getText())) {
                  getBinding().editText.setError(getString(R.string.plez_input_command_name));
               } else {
                  // Only 99 calls the update; any other flag, including 98, creates a new
                  // predefined command.
                  if (flagIsEdit == 99) {
                     //调用修改接口
                     String openCmd = commandAdapter.buildCommandString();
                     // The same string is sent as both the open and the close command, and the
                     // existing order is kept.
                     getPresenter().updatePredefineCommand(predefineCommand.getDefineId_2String(""), getBinding().editText.getText().toString(),
                                                           predefineCommand.getDefineOrder_2int(0), openCmd, openCmd);
                  } else {
                     String openCmd = commandAdapter.buildCommandString();
                     // Predefined commands created here get order 100.
                     getPresenter().addCommand(getPresenter().getDevice().getDeviceId_2String(""), getBinding().editText.getText().toString(),
                                               100, openCmd, openCmd);
                  }
               }
               break;
            //关闭指令
            case 3:
               String openCmd = commandAdapter.buildCommandString();
               // Close commands have no name; the string replaces the device's close command.
               getPresenter().updateCloseCommand(getPresenter().getDevice().getDeviceId_2String(""), openCmd, openCmd);
               break;
            //场景编辑
            case 5:
               // Checked again here because the save menu stays available even when initView
               // stopped on a missing scene.
               if (sceneCommand == null) {
                  showInfoDialog(getString(R.string.tip_missing_param));
                  break;
               }
               openCmd = commandAdapter.buildCommandString();
               getPresenter().updateSceneCommand(getPresenter().getDevice().getDeviceId_2String(""), sceneCommand.sceneId, openCmd, openCmd);
               break;
         }
      }

      // Returns true for every item, so the default menu handling is never called from here.
      return true;
   }

   @Override
   protected CommandPresenter createPresenter() {
      // commandType defaults to -1 when the extra is missing, which initView reports as missing
      // parameters; flagIsEdit defaults to 98, the add mode.
      predefineCommand = getIntent().getParcelableExtra("PREDEFINE_BEAN");
      flagIsEdit = getIntent().getIntExtra("FLAG_IS_EDIT", 98);
      commandType = getIntent().getIntExtra("COMMAND_TYPE", -1);
      sceneCommand = getIntent().getParcelableExtra("KEY_SCENE_BEAN");
      return new CommandPresenter(getIntent().getParcelableExtra("parcelable_key_device_bean"));
   }

   @Override
   protected boolean needsEventBus() {
      return true;
   }

   @Override
   protected void initView() {
      StatusBarUtil.setTranslucentStatusFlag(this);
      StatusBarUtil.setTranslucentStatus(this);
      initToolbar(true);
      // Without a device the screen closes at once, because the subtitle, channel count and save
      // calls all depend on it.
      if (getPresenter().getDevice() != null) {
         getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
      } else {
         finish();
         return;
      }

      // Returns before the button listeners are set, leaving only the dialog.
      if (commandType == -1) {
         showInfoDialog(getString(R.string.tip_missing_param));
         return;
      }

      switch (commandType) {
         //默认指令
         case 1:
            getBinding().editText.setVisibility(View.VISIBLE);
            // Adding starts with no matcher, so every channel starts at close.
            if (flagIsEdit == 98) {
               setTitle(R.string.add_predefine_command);
            } else {
               //修改预定义指令数据不存在,提示缺少参数
               if (predefineCommand == null) {
                  showInfoDialog(getString(R.string.tip_missing_param));
                  return;
               }
               setTitle(R.string.edit_predefine_command);
               this.openCommand = this.predefineCommand.getOpenCommand_2String("");
               // matchCommand shows its own error tip and returns null for a bad string; editing
               // then continues with every channel at close.
               commandMatcher = getPresenter().matchCommand(this.openCommand, 1);
               getBinding().editText.setText(predefineCommand.getDefineName_2String(""));
            }
            break;
         //关闭指令
         case 3:
            getBinding().editText.setEnabled(false);
            getBinding().editText.setText(R.string.close_command);
            getBinding().editText.setVisibility(View.VISIBLE);
            setTitle(R.string.edit_close_command);
            this.openCommand = getPresenter().getDevice().getCloseCommand_2String("");
            commandMatcher = getPresenter().matchCommand(this.openCommand, 3);
            break;
         //场景编辑
         case 5:
            if (sceneCommand == null) {
               showInfoDialog(getString(R.string.tip_missing_param));
               return;
            }
            setTitle(R.string.scene_command_edit);
            this.openCommand = sceneCommand.openCommand;
            commandMatcher = getPresenter().matchCommand(this.openCommand, 5);
            break;
      }

      getBinding().resetButton.setOnClickListener(this);
      getBinding().saveButton.setOnClickListener(this);
   }

   public void onCommandUpdated() {
      Tip.success(getString(R.string.update_success));
      finishWithResult(false);
   }

   void onCommandAdded() {
      Tip.success(getString(R.string.add_success));
      finishWithResult(false);
   }

   /**
    * Ignores the passed string and only redraws the preview, because the items already hold the
    * new states.
    */
   @Override
   public void onCommandsChanged(String command) {
      if (previewAdapter != null) {
         previewAdapter.notifyDataSetChanged();
      }
   }

   /**
    * Mutable row model used by both adapters; state holds one of the four state labels and is
    * rewritten by CommandAdapter.
    */
   public static class CommandItem {
      String name;
      String state;
      String description;

      public CommandItem(String name, String state, String description) {
         // A null or empty name or description becomes "", so the text views never receive null;
         // state is stored as given.
         this.name = TextUtils.isEmpty(name) ? "" : name;
         this.state = state;
         this.description = TextUtils.isEmpty(description) ? "" : description;
      }
   }

   /**
    * Initialized at construction like the other fields, so initChannels and onCommandsChanged can
    * use it even though it is declared last.
    */
   private CommandPreviewAdapter previewAdapter = new CommandPreviewAdapter();
}
