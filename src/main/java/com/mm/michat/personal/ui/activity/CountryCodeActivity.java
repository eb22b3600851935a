/*
 * Lets the user pick a country or region dialing code and returns it to the caller. initView adds
 * a header of 15 fixed country rows, reads every region from the T_City table of a SQLite file
 * ordered by NameSort, and hands the rows to CityListAdapter, whose constructor records where each
 * first letter starts. Touching a letter on the side bar scrolls to that section and shows the
 * letter in a floating overlay window for 700 ms. Tapping a header row or a list row sends a
 * CityModel back under "citymodel" with result code 87 and finishes. The overlay window added
 * during initView is removed in onDestroy.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.personal.entity.CityModel;
import com.mm.michat.personal.ui.widget.MyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StatusBarUtil;
import unnamed.CityDatabaseHelper;

public class CountryCodeActivity extends MichatBaseActivity implements View.OnClickListener {

    /**
     * Open only while initView runs loadCities and closed right after.
     */
    private SQLiteDatabase database;

    private BaseAdapter cityAdapter;

    private ArrayList<CityModel> cities;

    /**
     * Indexed by adapter position; holds the letter at the first row of each section and null
     * everywhere else.
     */
    private String[] sectionLetters;

    /**
     * Maps each first letter to the adapter position of its first row; rebuilt by the
     * CityListAdapter constructor.
     */
    private HashMap<String, Integer> letterPositions;

    /**
     * Floating letter shown in its own window above the list while the side bar is touched.
     */
    private TextView overlayText;

    /**
     * handler and overlayHideTask are shared so each new letter can cancel the pending hide before
     * scheduling another one.
     */
    private OverlayHideTask overlayHideTask;

    private Handler handler;

    /**
     * Rows of the fixed header, each wired to onClick in addHeaderRows.
     */
    RelativeLayout chinaRow;
    RelativeLayout macauRow;
    RelativeLayout hongKongRow;
    RelativeLayout taiwanRow;
    RelativeLayout japanRow;
    RelativeLayout americaRow;
    RelativeLayout koreaRow;
    RelativeLayout australiaRow;
    RelativeLayout singaporeRow;
    RelativeLayout canadaRow;
    RelativeLayout franceRow;
    RelativeLayout malaysiaRow;
    RelativeLayout russiaRow;
    RelativeLayout germanyRow;
    RelativeLayout thailandRow;

    @BindView(R.id.cityLetterListView)
    public MyLetterListView letterListView;
    @BindView(R.id.city_list)
    public ListView mCityList;
    @BindView(R.id.city_layout)
    public RelativeLayout cityLayout;


    class LetterTouchListener implements MyLetterListView.OnTouchingLetterChangedListener {
        private LetterTouchListener() {}

        @Override
        public void onTouchingLetterChanged(String letter) {
            // A letter with no rows has no entry, so touching it does nothing.
            if (letterPositions.get(letter) != null) {
                int position = letterPositions.get(letter);
                mCityList.setSelection(position + 1);// +1 for the header row
                // At a section start sectionLetters holds that same letter, e.g. touching "B" when
                // B starts at position 2 shows "B".
                overlayText.setText(sectionLetters[position]);
                overlayText.setVisibility(View.VISIBLE);
                // Cancelling first restarts the 700 ms timer, so while the finger keeps moving the
                // overlay stays until 700 ms after the last letter change.
                handler.removeCallbacks(overlayHideTask);
                handler.postDelayed(overlayHideTask, 700);
            }
        }

    }

    class OverlayHideTask implements Runnable {
        private OverlayHideTask() {}

        @Override
        public void run() {
            overlayText.setVisibility(View.GONE);
        }
    }

    class CityItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // ListView positions count the header, so position 0 is skipped; the ListView's
            // adapter maps the rest past the header, so position 1 returns the first city.
            if (position != 0) {
                CityModel cityModel = (CityModel) mCityList.getAdapter().getItem(position);
                Intent data = new Intent();
                data.putExtra("citymodel", cityModel);
                // Result code 87 and the "citymodel" extra match the header-row path in onClick.
                setResult(87, data);
                finish();
            }
        }
    }

    private void setCityList(List<CityModel> list) {
        if (list != null) {
            // Building the adapter also rebuilds letterPositions and sectionLetters, so the letter
            // bar finds sections only after this call.
            cityAdapter = new CityListAdapter(this, list);
            mCityList.setAdapter(cityAdapter);
        }
    }

    private void showLetterOverlay() {
        overlayText = (TextView) LayoutInflater.from(this).inflate(
                R.layout.overlay, null);
        // Starts hidden until the first letter is touched.
        overlayText.setVisibility(View.INVISIBLE);

        // The overlay window takes neither touches nor focus, so touches pass through to the list
        // and letter bar beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(overlayText, lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlayText);
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(this, true);
        super.beforeCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    /**
     * Left empty; the title bar is set up in initView instead.
     */
    @Override
    protected void initTopTitleBar() {

    }

    @Override
    protected void initView() {
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.color.white);
        titleBar.setTitleBarBackColor(R.color.white);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("选择国家或地区", R.color.TitleBarTextColorPrimary);
        titleBar.setTitleBarCall(this);
        // The header goes in before setCityList sets the adapter, since ListView on older
        // platforms rejects a header added after its adapter.
        addHeaderRows();

        CityDatabaseHelper dbHelper = new CityDatabaseHelper(this);

        // This open/close pair runs first; the database file read below sits under the helper's
        // DB_DIR_PATH.
        dbHelper.openDatabase();
        dbHelper.closeDatabase();

        database = SQLiteDatabase.openOrCreateDatabase(
                CityDatabaseHelper.DB_DIR_PATH + "/china_city_name.db", null);

        // loadCities reads through database, so it must run before the close below.
        cities = loadCities();

        database.close();

        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());

        // Replaced again when setCityList builds the adapter.
        letterPositions = new HashMap<>();
        handler = new Handler();
        overlayHideTask = new OverlayHideTask();

        // The overlay must exist before any letter touch, since LetterTouchListener writes to it.
        showLetterOverlay();

        setCityList(cities);

        mCityList.setOnItemClickListener(new CityItemClickListener());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_countrycode;
    }

    @Override
    public void onClick(View v) {
        // Each header row fills in its fixed code, name and sort letter; an id outside the switch
        // returns a model with nothing set.
        CityModel cityModel = new CityModel();
        int id = v.getId();
        switch (id) {
            case R.id.rl_china:
                cityModel.setAreaCode("+86");
                cityModel.setCityName("中国大陆");
                cityModel.setNameSort("C");
                break;
            case R.id.rl_aomen:
                cityModel.setAreaCode("+853");
                cityModel.setCityName("中国澳门");
                cityModel.setNameSort("A");
                break;
            case R.id.rl_xianggang:
                cityModel.setAreaCode("+852");
                cityModel.setCityName("中国香港");
                cityModel.setNameSort("X");
                break;
            case R.id.rl_taiwan:
                cityModel.setAreaCode("+886");
                cityModel.setCityName("中国台湾");
                cityModel.setNameSort("T");
                break;
            case R.id.rl_japan:
                cityModel.setAreaCode("+81");
                cityModel.setCityName("日本");
                cityModel.setNameSort("J");
                break;
            case R.id.rl_america:
                // America and Canada both use +1 and differ only by name.
                cityModel.setAreaCode("+1");
                cityModel.setCityName("美国");
                cityModel.setNameSort("A");
                break;
            case R.id.rl_hanguo:
                cityModel.setAreaCode("+82");
                cityModel.setCityName("韩国");
                cityModel.setNameSort("H");
                break;
            case R.id.rl_australia:
                cityModel.setAreaCode("+61");
                cityModel.setCityName("澳大利亚");
                cityModel.setNameSort("A");
                break;
            case R.id.rl_canada:
                cityModel.setAreaCode("+1");
                cityModel.setCityName("加拿大");
                cityModel.setNameSort("C");
                break;
            case R.id.rl_singapore:
                cityModel.setAreaCode("+65");
                cityModel.setCityName("新加坡");
                cityModel.setNameSort("X");
                break;
            case R.id.rl_france:
                cityModel.setAreaCode("+33");
                cityModel.setCityName("法国");
                cityModel.setNameSort("F");
                break;
            case R.id.rl_malaysia:
                cityModel.setAreaCode("+60");
                cityModel.setCityName("马来西亚");
                cityModel.setNameSort("M");
                break;
            case R.id.rl_russia:
                cityModel.setAreaCode("+7");
                cityModel.setCityName("俄罗斯");
                cityModel.setNameSort("R");
                break;
            case R.id.rl_germany:
                cityModel.setAreaCode("+49");
                cityModel.setCityName("德国");
                cityModel.setNameSort("G");
                break;
            case R.id.rl_thailand:
                cityModel.setAreaCode("+66");
                cityModel.setCityName("泰国");
                cityModel.setNameSort("T");
                break;
        }
        // Same result contract as a list row tap in CityItemClickListener.
        Intent data = new Intent();
        data.putExtra("citymodel", cityModel);
        setResult(87, data);
        finish();
    }

    private void addHeaderRows() {
        // The header is one list row, so all 15 country rows share ListView position 0.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        View headerView = View.inflate(this, R.layout.header_view, null);
        headerView.setLayoutParams(layoutParams);

        chinaRow = (RelativeLayout) headerView.findViewById(R.id.rl_china);
        chinaRow.setOnClickListener(this);
        macauRow = (RelativeLayout) headerView.findViewById(R.id.rl_aomen);
        macauRow.setOnClickListener(this);
        hongKongRow = (RelativeLayout) headerView.findViewById(R.id.rl_xianggang);
        hongKongRow.setOnClickListener(this);
        taiwanRow = (RelativeLayout) headerView.findViewById(R.id.rl_taiwan);
        taiwanRow.setOnClickListener(this);
        japanRow = (RelativeLayout) headerView.findViewById(R.id.rl_japan);
        japanRow.setOnClickListener(this);
        americaRow = (RelativeLayout) headerView.findViewById(R.id.rl_america);
        americaRow.setOnClickListener(this);
        koreaRow = (RelativeLayout) headerView.findViewById(R.id.rl_hanguo);
        koreaRow.setOnClickListener(this);
        australiaRow = (RelativeLayout) headerView.findViewById(R.id.rl_australia);
        australiaRow.setOnClickListener(this);
        singaporeRow = (RelativeLayout) headerView.findViewById(R.id.rl_singapore);
        singaporeRow.setOnClickListener(this);
        canadaRow = (RelativeLayout) headerView.findViewById(R.id.rl_canada);
        canadaRow.setOnClickListener(this);
        franceRow = (RelativeLayout) headerView.findViewById(R.id.rl_france);
        franceRow.setOnClickListener(this);
        malaysiaRow = (RelativeLayout) headerView.findViewById(R.id.rl_malaysia);
        malaysiaRow.setOnClickListener(this);
        russiaRow = (RelativeLayout) headerView.findViewById(R.id.rl_russia);
        russiaRow.setOnClickListener(this);
        germanyRow = (RelativeLayout) headerView.findViewById(R.id.rl_germany);
        germanyRow.setOnClickListener(this);
        thailandRow = (RelativeLayout) headerView.findViewById(R.id.rl_thailand);
        thailandRow.setOnClickListener(this);

        mCityList.addHeaderView(headerView);
    }

    /**
     * Copies every T_City row, ordered by NameSort, into CityModels; the order matters because the
     * adapter finds sections by comparing neighbouring rows, so equal letters must be adjacent.
     */
    private ArrayList<CityModel> loadCities() {

        ArrayList<CityModel> list = new ArrayList<CityModel>();
        Cursor cursor = database.rawQuery("SELECT * FROM T_City ORDER BY NameSort", null);
        // Each row is reached by position, and the cursor is closed once all rows are copied.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            CityModel cityModel = new CityModel();
            cityModel.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
            cityModel.setNameSort(cursor.getString(cursor.getColumnIndex("NameSort")));
            cityModel.setAreaCode(cursor.getString(cursor.getColumnIndex("AreaCode")));
            list.add(cityModel);
        }
        cursor.close();
        return list;

    }

    @Override
    public void left_1_click(boolean isFastClick) {
        super.left_1_click(isFastClick);
    }

    /**
     * Supplies region rows to the ListView and, on construction, indexes where each first letter
     * begins.
     */
    class CityListAdapter extends BaseAdapter {

        class CityViewHolder {
            TextView alphaText;
            TextView nameText;
            TextView codeText;
            View topLine;

            private CityViewHolder() {}
        }

        private LayoutInflater inflater;
        private List<CityModel> list;


        public CityListAdapter(Context context, List<CityModel> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;

            // Rewrites the activity's letterPositions and sectionLetters, which
            // LetterTouchListener reads.
            letterPositions = new HashMap<String, Integer>();
            sectionLetters = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(i).getNameSort();
                // 上一个汉语拼音首字母，如果不存在为" "
                String previousStr = (i - 1) >= 0 ? list.get(i - 1).getNameSort() : " ";

                // The " " sentinel for row 0 never equals a letter, so the first row always starts
                // a section; e.g. sorts A, A, B give letterPositions {A=0, B=2} and sectionLetters
                // [A, null, B].
                if (!previousStr.equals(currentStr)) {
                    String name = list.get(i).getNameSort();

                    letterPositions.put(name, i);
                    sectionLetters[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityViewHolder holder;

            // Views are inflated only when none is recycled; a recycled view carries its holder in
            // its tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.list_item, null);

                holder = new CityViewHolder();
                holder.alphaText = (TextView) convertView.findViewById(R.id.alpha);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.codeText = (TextView) convertView.findViewById(R.id.code);
                holder.topLine = convertView.findViewById(R.id.view_item_top_line);
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }

            holder.nameText.setText(list.get(position).getCityName());
            holder.codeText.setText(list.get(position).getAreaCode());

            String currentStr = list.get(position).getNameSort();
            String previousStr = (position - 1) >= 0 ? list.get(position - 1).getNameSort() : " ";

            // Same neighbour comparison as the constructor: a section's first row shows its letter
            // and hides the top line, later rows show the line instead.
            if (!previousStr.equals(currentStr)) {

                holder.alphaText.setVisibility(View.VISIBLE);
                holder.alphaText.setText(currentStr);
                holder.topLine.setVisibility(View.GONE);

            } else {
                holder.alphaText.setVisibility(View.GONE);
                holder.topLine.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

}
