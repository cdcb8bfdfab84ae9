/*
 * Shows one row per channel with four radio buttons (close, open, unchanged, reverse) and stores
 * each row's chosen state in the CommandItem list it was given. Every change, whether from a
 * tapped radio button, selectAll, selectNone or setData, rebuilds the full command string and
 * passes it to the registered CommandChangeListener. buildCommandString turns the list into one
 * digit per channel, so the string's order and length follow the list.
 */
package com.ralbebex.android.main.device.loop.command.edit;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

public class CommandAdapter extends RecyclerView.Adapter<CommandAdapter.CommandViewHolder> {

   /**
    * Optional; when null, changes are still stored in the items but nobody is told.
    */
   private CommandChangeListener listener;
   /**
    * Holds the list passed to setData itself, not a copy, so edits made here change the caller's
    * CommandItem objects.
    */
   private List<DeviceCommandEditActivity.CommandItem> commandItems = new ArrayList<>();

   static class CommandViewHolder extends RecyclerView.ViewHolder {

      private RadioGroup radioGroup;

      public TextView numberText;
      public TextView nameText;

      private AppCompatRadioButton closeRadio;
      private AppCompatRadioButton openRadio;
      private AppCompatRadioButton unchangedRadio;
      private AppCompatRadioButton reverseRadio;

      public CommandViewHolder(View itemView) {
         super(itemView);
         final View root = itemView.findViewById(R.id.ll_root);
         numberText = itemView.findViewById(R.id.tv_channel_number);
         nameText = itemView.findViewById(R.id.tv_channel_name);
         closeRadio = itemView.findViewById(R.id.rb_close);
         openRadio = itemView.findViewById(R.id.rb_open);
         unchangedRadio = itemView.findViewById(R.id.rb_unchanged);
         reverseRadio = itemView.findViewById(R.id.rb_reverse);
         radioGroup = itemView.findViewById(R.id.radio_group);
      }

   }

   private void notifyListener() {
      if (listener != null) {
         listener.onCommandsChanged(buildCommandString());
      }
   }

   /**
    * Maps each item's state to one character in list order: close to '0', open to '1', unchanged
    * to '2', reverse to '3'; any other state keeps the starting '0'. For example, items in the
    * states open, close, reverse give "103".
    */
   public String buildCommandString() {
      StringBuilder sb = new StringBuilder();
      for (DeviceCommandEditActivity.CommandItem commandItem : commandItems) {
         String state = commandItem.state;
         char c = 0x30;
         switch (state) {
            case "关闭":
               c = 0x30;
               break;
            case "开启":
               c = 0x31;
               break;
            case "保持不变":
               c = 0x32;
               break;
            case "状态相反":
               c = 0x33;
               break;
         }
         sb.append(c);
      }

      return sb.toString();
   }

   public void setListener(CommandChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(final CommandViewHolder holder, int position) {
      // Detach the group listener first, so that checking the button for this item's saved state
      // below does not fire it, write that state back or notify the listener while the row is
      // being rebound.
      holder.radioGroup.setOnCheckedChangeListener(null);

      holder.numberText.setText(commandItems.get(position).name);
      holder.nameText.setText(commandItems.get(position).description);

      String cmd = commandItems.get(position).state;

      // A state that matches none of the four labels leaves whatever button the recycled row
      // already had checked.
      switch (cmd) {
         case "开启":
            holder.openRadio.setChecked(true);
            break;
         case "关闭":
            holder.closeRadio.setChecked(true);
            break;
         case "保持不变":
            holder.unchangedRadio.setChecked(true);
            break;
         case "状态相反":
            holder.reverseRadio.setChecked(true);
            break;
      }

      holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
         // Reads the holder's current position at click time rather than the bound position, which
         // can be stale once rows move or the view is rebound.
         final int adapterPosition = holder.getAdapterPosition();

         switch (checkedId) {
            case R.id.rb_open:
               commandItems.get(adapterPosition).state = "开启";
               break;
            case R.id.rb_close:
               commandItems.get(adapterPosition).state = "关闭";
               break;
            case R.id.rb_unchanged:
               commandItems.get(adapterPosition).state = "保持不变";
               break;
            case R.id.rb_reverse:
               commandItems.get(adapterPosition).state = "状态相反";
               break;
         }

         // Runs after the item is updated, so the rebuilt string already contains this channel's
         // new digit.
         notifyListener();
      });

   }

   /**
    * Sets every channel to open, redraws all rows, then reports the new string; three channels
    * give "111".
    */
   public void selectAll() {
      for (DeviceCommandEditActivity.CommandItem commandItem : commandItems) {
         commandItem.state = "开启";
      }
      notifyDataSetChanged();
      notifyListener();
   }

   /**
    * Same as selectAll but sets every channel to close, so the reported string is all '0'
    * characters.
    */
   public void selectNone() {
      for (DeviceCommandEditActivity.CommandItem commandItem : commandItems) {
         commandItem.state = "关闭";
      }
      notifyDataSetChanged();
      notifyListener();
   }

   @Override
   public int getItemCount() {
      return commandItems.size();
   }

   @Override
   public CommandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_command_edit, parent, false);
      return new CommandViewHolder(view);
   }

   /**
    * Replaces the list reference and reports right away, so the listener receives the initial
    * string as soon as data arrives.
    */
   public void setData(List<DeviceCommandEditActivity.CommandItem> commandItems) {
      this.commandItems = commandItems;
      notifyDataSetChanged();
      notifyListener();
   }

   public interface CommandChangeListener {
      void onCommandsChanged(String command);
   }
}
