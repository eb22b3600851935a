package unnamed;

import com.google.gson.Gson;
import com.mm.michat.personal.model.SettingListBean;

/**
 * The signed-in user's on/off settings on the app's server. Reports on the main thread like
 * UserService: -1 for a connection failure, otherwise the server's code and message.
 */
public class SettingService {

    /**
     * onSuccess gets the SettingListBean with each setting's current value.
     */
    public void getSettingList(final TypedResultCallback cb) {
        // No form fields are sent. The server tells the user by the headers that send() adds.
        UserService.post(ServerConfig.SettingUrls.settingListUrl, new TaskRunner.Callback<ParsedResponse>() {
            @Override
            public void onComplete(ParsedResponse answer) {
                if (!UserService.failed(answer, cb)) {
                    // The answer's content part is parsed whole into a SettingListBean.
                    cb.onSuccess(new Gson().fromJson(answer.getBody(), SettingListBean.class));
                }
            }
        });
    }

    /**
     * Stores value ("1" or "0") under key; onSuccess gets the server's message.
     */
    public void updateSetting(String key, String value, TypedResultCallback<String> cb) {
        // value goes to the server as given; it is not checked here.
        UserService.postForm(ServerConfig.SettingUrls.updateSettingUrl, cb, "key", key, "value", value);
    }
}
