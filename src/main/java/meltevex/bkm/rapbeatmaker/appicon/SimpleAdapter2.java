/*
 * Adapts the shared Java_Grid_Utils.packArr2 list for a list or grid: each cell is a TextView with
 * the part of the entry after its first underscore, and a tap opens the store page of the part
 * before it. Count and items are read live from that static list, so it must not change between a
 * count and the cell requests that follow.
 */
package meltevex.bkm.rapbeatmaker.appicon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One cell per entry of Java_Grid_Utils.packArr2: the app's name, and a tap opens its store page.
 */
public class SimpleAdapter2 extends BaseAdapter {
    private final Activity activity;

    public SimpleAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return Java_Grid_Utils.packArr2.size();
    }

    @Override
    public Object getItem(int position) {
        return Java_Grid_Utils.packArr2.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is already a TextView; anything else is replaced
        // by a new one.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        String entry = Java_Grid_Utils.packArr2.get(position);
        // With "com.x.y_My App", packageName is "com.x.y" and the cell shows "My App"; an entry
        // with no underscore is used whole for both.
        String packageName = entry.split("_")[0];
        cell.setText(entry.contains("_") ? entry.substring(entry.indexOf('_') + 1) : entry);
        cell.setPadding(16, 16, 16, 16);
        cell.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName))));
        return cell;
    }
}
