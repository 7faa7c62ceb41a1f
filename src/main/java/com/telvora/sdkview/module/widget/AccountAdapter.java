/*
 * Adapts a list of saved account names for a ListView, building each row in code from a name and a
 * delete icon. The adapter works on the caller's list itself. A confirmed delete removes the name
 * from the database, from that list and from the display, then asks the IShowWheel holder to
 * close. Row views are recycled through a ViewHolder kept in each row's tag.
 */
package com.telvora.sdkview.module.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvora.sdk.module.database.DBManager;
import com.telvora.sdkview.module.view.IShowWheel;
import com.telvora.sdkview.module.view.dialog.DeleteAccountDialog;

import java.util.ArrayList;

/**
 * Rows of the accounts saved on this device, for the user centre's account list. Each row has a
 * delete icon: after confirming, the account is removed from the device and the list closes.
 */
public class AccountAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The same list the caller passed, not a copy, so removals made here are seen by the caller
     * too.
     */
    private final ArrayList<String> mAccounts;
    /**
     * Must be set before a delete is confirmed, because the confirm handler calls it.
     */
    private IShowWheel mShowWheel;

    public AccountAdapter(Context context, ArrayList<String> accounts) {
        this.mContext = context;
        this.mAccounts = accounts;
    }

    public void setShowWheel(IShowWheel showWheel) {
        this.mShowWheel = showWheel;
    }

    @Override
    public int getCount() {
        return mAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return mAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an account above is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when the list has none to recycle; otherwise the tag holds the
        // views of an earlier row.
        if (convertView == null) {
            holder = new ViewHolder();
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(10);
            row.setPadding(padding, padding, padding, padding);

            holder.accountView = new TextView(mContext);
            holder.accountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.accountView.setSingleLine(true);
            // Zero width with weight 1 lets the name take the space the 24dp icon leaves, cut to a
            // single line.
            row.addView(holder.accountView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            holder.deleteView = new ImageView(mContext);
            holder.deleteView.setImageResource(android.R.drawable.ic_menu_delete);
            // The row must stay clickable for the list's item click, so the icon must not take
            // the focus.
            holder.deleteView.setFocusable(false);
            row.addView(holder.deleteView, new LinearLayout.LayoutParams(dp(24), dp(24)));

            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String account = mAccounts.get(position);
        holder.accountView.setText(account);
        // The listener is set on every bind, not only when the row is built, so a recycled row
        // deletes the account it now shows.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(account);
            }
        });
        return convertView;
    }

    private void confirmDelete(final String account) {
        DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog(mContext);
        deleteAccountDialog.setOnClickConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row, the list entry and the display are removed in that order;
                // remove takes the name, so with duplicate names only the first list entry goes.
                DBManager.getInstance(mContext).delete(account);
                mAccounts.remove(account);
                notifyDataSetChanged();
                mShowWheel.closeWheel();
            }
        });
        deleteAccountDialog.show();
    }

    private int dp(int value) {
        // Example: dp(10) on a screen of density 2 gives 20 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private static class ViewHolder {
        TextView accountView;
        ImageView deleteView;
    }
}
