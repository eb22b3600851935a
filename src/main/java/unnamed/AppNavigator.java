package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.mm.michat.home.ui.activity.TrendsPhoPreViewActivity;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.standin.face.FaceVerifyActivity;

import java.util.ArrayList;

/**
 * Opens screens that several places lead to.
 */
public class AppNavigator {

    /**
     * The app's photo preview showing the one picture at the url.
     */
    public static void previewImage(Activity activity, String url) {
        // The preview takes a list of pictures and a start index, so the single url becomes a
        // one-item list opened at index 0.
        ArrayList<TrendsModel.PicturesBean> pictures = new ArrayList<>();
        TrendsModel.PicturesBean picture = new TrendsModel.PicturesBean();
        picture.url = url;
        pictures.add(picture);
        Intent intent = new Intent(activity, TrendsPhoPreViewActivity.class);
        intent.putExtra(TrendsPhoPreViewActivity.EXTRA_TRENDSPHOTO_INFO, pictures);
        intent.putExtra(TrendsPhoPreViewActivity.EXTRA_CURRENT_ITEM, 0);
        // Started from the given activity, so back returns to it.
        activity.startActivity(intent);
    }

    /**
     * Face verification of the signed-in user.
     */
    public static void startFaceAuth(Activity activity) {
        activity.startActivity(new Intent(activity, FaceVerifyActivity.class));
    }
}
