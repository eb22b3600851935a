/*
 * Pages through a trend's pictures: the count is the list's size, and getItem builds a fresh
 * PhotoFragment for a position, passing only that picture's URL in its arguments. The fragment
 * creates a bare ImageView and has ImageLoader fill it from that URL.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

/**
 * One page per picture of a trend, each showing its picture whole.
 */
public class TrendsPhotoPagerAdapter extends FragmentStatePagerAdapter {
    private final List<TrendsModel.PicturesBean> pictures;

    public TrendsPhotoPagerAdapter(FragmentManager fm, List<TrendsModel.PicturesBean> pictures) {
        super(fm);
        this.pictures = pictures;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Passing the URL through the arguments rather than a field lets the state adapter
        // recreate the fragment later from its saved arguments alone.
        args.putString(PhotoFragment.ARG_URL, pictures.get(position).url);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    public static class PhotoFragment extends Fragment {
        static final String ARG_URL = "url";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView view = new ImageView(getContext());
            ImageLoader.loadImage(getArguments().getString(ARG_URL), view, 3);
            return view;
        }
    }
}
