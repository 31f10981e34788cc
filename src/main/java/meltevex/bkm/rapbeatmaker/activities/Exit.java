/*
 * Shows an exit confirmation screen with Yes and No buttons and, when online, a row of suggested
 * apps. onCreate starts GetImagebennerIcon, which downloads a JSON list for the package name held
 * in a string resource. It keeps only entries whose text before the first underscore is not an
 * installed package, and stores them in the shared static Java_Grid_Utils.packArr2. onPostExecute
 * then builds a one-row grid over that list. onResume prunes entries that have since been
 * installed and reshuffles the rest. Yes closes every activity in the task; No behaves like Back.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.appicon.Java_Grid_Utils;
import meltevex.bkm.rapbeatmaker.appicon.SimpleAdapter2;

public class Exit extends BaseActivity{
    RelativeLayout rrad;
    ImageView yes,no;
    /**
     * Created only in onPostExecute, so it stays null until the download task finishes; onResume
     * relies on its catch block during that window.
     */
    private SimpleAdapter2 adapter;
    private LinearLayout add_scroll;
    TextView text;
    private GridView gridViewapps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_dialog);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before the button views are looked up because it only touches the ad strip, the
        // grid and rrad. The download it may start reports back on the UI thread after onCreate
        // returns.
        getAppIcons();
        yes=(ImageView)findViewById(R.id.ivok);
        no=(ImageView)findViewById(R.id.ivcancel);
        text=(TextView)findViewById(R.id.tvtext);

        // Sizes are scaled from a 1080x1920 reference. On a 720x1280 screen the button is
        // 300*720/1080 = 200 px wide and 120*1280/1920 = 80 px high, and the left margin is
        // 170*720/1080 = 113 px after integer division. The top margin scales with width, not
        // height.
        LinearLayout.LayoutParams p =new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 300)/1080,(getResources().getDisplayMetrics().heightPixels * 120)/1920);
        p.setMargins((getResources().getDisplayMetrics().widthPixels * 170)/1080,(getResources().getDisplayMetrics().widthPixels * 70)/1080,0,0);
        yes.setLayoutParams(p);

        // Mirrors the Yes button: same size, with the 170-unit margin on the right instead of the
        // left.
        LinearLayout.LayoutParams np =new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 300)/1080,(getResources().getDisplayMetrics().heightPixels * 120)/1920);
        np.setMargins(0,(getResources().getDisplayMetrics().widthPixels * 70)/1080,(getResources().getDisplayMetrics().widthPixels * 170)/1080,0);
        no.setLayoutParams(np);

        RelativeLayout lay = (RelativeLayout)findViewById(R.id.rrad);
        LinearLayout.LayoutParams play = (LinearLayout.LayoutParams) lay.getLayoutParams();
        // Changes the height on the existing LayoutParams object in place; it scales with width,
        // giving 350 px on a 1080-wide screen. The cast requires rrad's parent to be a
        // LinearLayout.
        play.height =(getResources().getDisplayMetrics().widthPixels * 350)/1080;

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // finishAffinity closes this activity and all below it in the same task, so the
                 // app exits rather than returning to an earlier screen.
                 finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Collects the entries to drop instead of removing them inside the loop, where removal
        // would shift indices and skip items.
        ArrayList<String > arrayList = new ArrayList<>();
        try {
            for (int i = 0; i < (Java_Grid_Utils.packArr2.size()); i++) {
                try {
                    // An entry like "a.b_c" is checked as package "a.b"; an exception for one
                    // entry just skips that entry.
                    if (checkPackageExist(Java_Grid_Utils.packArr2.get(i).split("_")[0]))
                        arrayList.add(Java_Grid_Utils.packArr2.get(i));
                 } catch (Exception e) {
                }
            }

            // removeAll and shuffle change the shared list in place before the adapter is
            // notified. If onResume runs before onPostExecute has created the adapter, the null
            // adapter throws and the outer catch swallows it, leaving the list pruned.
            Java_Grid_Utils.packArr2.removeAll(arrayList);
            Collections.shuffle(Java_Grid_Utils.packArr2);
            adapter.notifyDataSetChanged();
         } catch (Exception e) {
        }
    }
    /**
     * Makes the grid as wide as its items laid side by side, so that with one column per item, set
     * in onPostExecute, everything sits in a single row. Does nothing when no adapter is set.
     */
    private void setDynamicWidth(GridView gridView) {
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            // pre-condition
            return;
        }

        int totalWidth = 0;
         int items = gridViewAdapter.getCount();

        // Only item 0 is measured, using a throwaway view, and every item is treated as that
        // width. measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size.
        // Example: a 200 px item × 5 items = 1000 px.
        View listItem = gridViewAdapter.getView(0, null, gridView);
        listItem.measure(0, 0);
        totalWidth = listItem.getMeasuredWidth();

          totalWidth =  totalWidth * items;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = totalWidth;
           gridView.setLayoutParams(params);
    }
    /**
     * getPackageInfo throws when the package is not installed; any exception counts as not
     * installed.
     */
    private boolean checkPackageExist(String name) {
        PackageManager mPackageManager = getPackageManager();
        try {
            mPackageManager.getPackageInfo(name, PackageManager.GET_META_DATA);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Expects an object whose data.posts array holds strings, and returns, in server order, the
     * strings whose package part before the first underscore is not installed. A parse error or a
     * missing key yields an empty list.
     */
    private ArrayList<String> getAppList(String jsonData) {
        ArrayList<String> arrPath = new ArrayList<>();
        try {
            JSONObject mainJson = new JSONObject(jsonData);
            JSONObject jsonObject = mainJson.getJSONObject("data");
            if (jsonObject != null) {
                arrPath.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("posts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String str = "";
                    try {
                        if (!checkPackageExist(jsonArray.getString(i).split("_")[0])) {
                            str = jsonArray.getString(i);
                            arrPath.add(str);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (JSONException e) {
        }
        return arrPath;
    }

    /**
     * Decides from connectivity whether to show the ad strip. When offline, both the strip and
     * rrad are hidden and a toast is shown, so no task runs and no adapter is created.
     */
    private void getAppIcons() {
        add_scroll = (LinearLayout) findViewById(R.id.add_scroll1);
        add_scroll.setVisibility(View.GONE);
        gridViewapps = (GridView) findViewById(R.id.gridView);
        rrad =findViewById(R.id.rrad);


        if (isNetworkAvailable()) {
            add_scroll.setVisibility(View.VISIBLE);
            try {
                new GetImagebennerIcon().execute(getResources().getString(R.string.app_icon_packagename_exitscreen));
            } catch (Exception e) {
            }
        } else {
            add_scroll.setVisibility(View.GONE);
            rrad.setVisibility(View.GONE);
            Toast.makeText(this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Runs the download off the UI thread and hands the boolean result to onPostExecute on the UI
     * thread.
     */
    public class GetImagebennerIcon extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        public Boolean doInBackground(String... strings) {
            try {
                // A null or empty package name skips the request and leaves an empty list, so the
                // task reports false.
                if (strings[0] == null || strings[0].toString().equalsIgnoreCase(""))
                    Java_Grid_Utils.packArr2 = new ArrayList<>();
                else {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url("http://ads.example/getappads.php?package=" + strings[0])
                            .get()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("cache-control", "no-cache")
                            .build();

                    // Reset before the call so a failed or non-2xx request leaves an empty list
                    // rather than entries from an earlier run. try-with-resources closes the
                    // response in every case.
                    Java_Grid_Utils.packArr2 = new ArrayList<>();
                    try (Response response = client.newCall(request).execute()) {

                        if (!response.isSuccessful()) {
                            throw new Exception("Unexpected code " + response);
                        }
                        Java_Grid_Utils.packArr2 = getAppList(response.body().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // true means at least one suggestion survived filtering.
                if (Java_Grid_Utils.packArr2.size() > 0)
                    return true;
                else
                    return false;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            // Stores the outcome in the shared Java_Grid_Utils.packageisLoad2 flag before touching
            // any views.
            Java_Grid_Utils.packageisLoad2 = bool;
            try {
                // One column per entry puts all items in a single row, so 5 entries give 5
                // columns. The list is shuffled before the adapter is attached. setDynamicWidth
                // must come after setAdapter because it reads the grid's adapter.
                gridViewapps.setNumColumns(Java_Grid_Utils.packArr2.size());
                adapter = new SimpleAdapter2(Exit.this);
                Collections.shuffle(Java_Grid_Utils.packArr2);
                gridViewapps.setAdapter(adapter);
                setDynamicWidth(gridViewapps);
             } catch (Exception e) {
            }
        }
    }
    /**
     * Returns true only when an active network exists and reports itself connected; having no
     * active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo firstNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (firstNetworkInfo != null) {
            firstNetworkInfo.isConnected();
        }
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}
