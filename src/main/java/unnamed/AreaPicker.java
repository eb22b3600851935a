/*
 * execute hands load to TaskRunner and, in the callback, passes the parsed provinces to show. show
 * wraps the Province list in a WorkPicker.DataProvider that builds fresh name lists from that list
 * on each call. It turns the given names into start indexes. On confirm it turns the picked names
 * back into indexes and hands the matching Province, City and County objects to the listener. The
 * cyclic flag is read when show runs and the linkage flag whenever the picker asks, so both take
 * effect if set before the data arrives.
 */
package unnamed;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Picks a province, city and county. execute() reads the area data the app ships in
 * assets/area.txt in the background, then opens a three-level picker on the names given (the
 * first item of a level whose name is not found); onDataFailed is called when the data cannot be
 * read. Each line of the data is "province|city|county,county,...", with no counties for a city
 * that has none.
 */
public class AreaPicker {
    /**
     * Opened through the activity's AssetManager, so the file sits at the root of the assets.
     */
    static final String DATA_FILE = "area.txt";

    public interface OnAreaSelectedListener {
        void onDataFailed();

        void onAreaSelected(Province province, City city, County county);
    }

    private final Activity activity;
    private boolean cyclic = true;
    private boolean linkage = true;
    private OnAreaSelectedListener listener;

    public AreaPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCyclicEnabled(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLinkageEnabled(boolean linkage) {
        this.linkage = linkage;
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    public void execute(final String... names) {
        TaskRunner.runAsync(new Callable<List<Province>>() {
            @Override
            public List<Province> call() throws Exception {
                return load();
            }
        }, new TaskRunner.Callback<List<Province>>() {
            @Override
            public void onComplete(List<Province> provinces) {
                // A finishing activity gets no picker and no callback at all, not even
                // onDataFailed.
                if (activity.isFinishing()) {
                    return;
                }
                if (provinces == null || provinces.isEmpty()) {
                    // The listener is called without a null check, so it has to be set before the
                    // data arrives.
                    listener.onDataFailed();
                } else {
                    show(provinces, names);
                }
            }
        });
    }

    private List<Province> load() throws Exception {
        List<Province> provinces = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open(DATA_FILE), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps a trailing empty field, so "A|B|" yields three parts with an
                // empty county field instead of two parts that would be skipped.
                String[] parts = line.split("\\|", -1);
                if (parts.length != 3) {
                    continue;
                }
                // A line joins a province only if the line just before it belongs to that
                // province: lines "A|B|x" and "A|C|y" give one province A with two cities, but an
                // A line after another province starts a second A entry.
                if (provinces.isEmpty() || !provinces.get(provinces.size() - 1).getAreaName().equals(parts[0])) {
                    provinces.add(new Province(parts[0]));
                }
                City city = new City(parts[1]);
                // An empty field gives no counties; splitting "" on commas would otherwise give
                // one county with an empty name.
                for (String county : parts[2].isEmpty() ? new String[0] : parts[2].split(",")) {
                    city.getCounties().add(new County(county));
                }
                provinces.get(provinces.size() - 1).getCities().add(city);
            }
        } finally {
            reader.close();
        }
        return provinces;
    }

    private void show(final List<Province> provinces, String[] names) {
        final WorkPicker.DataProvider provider = new WorkPicker.DataProvider() {
            @Override
            public List<String> getFirstLevelItems() {
                List<String> list = new ArrayList<>();
                for (Province province : provinces) {
                    list.add(province.getAreaName());
                }
                return list;
            }

            @Override
            public List<String> getSecondLevelItems(int firstLevelIndex) {
                List<String> list = new ArrayList<>();
                for (City city : provinces.get(firstLevelIndex).getCities()) {
                    list.add(city.getAreaName());
                }
                return list;
            }

            @Override
            public List<String> getThirdLevelItems(int firstLevelIndex, int secondLevelIndex) {
                List<String> list = new ArrayList<>();
                for (County county : provinces.get(firstLevelIndex).getCities().get(secondLevelIndex).getCounties()) {
                    list.add(county.getAreaName());
                }
                return list;
            }

            @Override
            public boolean isLinked() {
                return linkage;
            }
        };
        WorkPicker picker = new WorkPicker(activity, provider);
        picker.setCycleDisable(!cyclic);
        // indexOf gives -1 when a name is missing or not passed, since indexOf(null) finds nothing
        // in these lists; Math.max turns that into 0 for the first two levels, so names ("X") with
        // X unknown start at province 0, city 0.
        int p = Math.max(0, provider.getFirstLevelItems().indexOf(names.length > 0 ? names[0] : null));
        int c = Math.max(0, provider.getSecondLevelItems(p).indexOf(names.length > 1 ? names[1] : null));
        picker.setDefaultPosition(p, c, provider.getThirdLevelItems(p, c).indexOf(names.length > 2 ? names[2] : null));
        picker.setOnWorkSelectedListener(new WorkPicker.OnWorkSelectedListener() {
            @Override
            public void onWorkSelected(String first, String second, String third) {
                // Names are mapped back to the first equal entry, so two cities with the same name
                // in one province both resolve to the first.
                int p = provider.getFirstLevelItems().indexOf(first);
                int c = provider.getSecondLevelItems(p).indexOf(second);
                City city = provinces.get(p).getCities().get(c);
                // A city without counties leaves the third wheel empty, and third null.
                County county = third == null ? null
                        : city.getCounties().get(provider.getThirdLevelItems(p, c).indexOf(third));
                listener.onAreaSelected(provinces.get(p), city, county);
            }
        });
        picker.show();
    }
}
