/*
 * Collects the filters and result list for a query on users.
 */
package unnamed;

import com.mm.michat.home.entity.UserlistInfo;

import java.util.List;

public class OnlineUserQuery {
    public long lasttime;
    public String onlineStatus = "online";
    public String province = "";
    public String city = "";
    public String district = "";
    public String street = "";
    /**
     * sortField and searchText have no default, so they start as null, unlike the filter strings,
     * which start empty.
     */
    public String sortField;
    public String genderFilter = "";
    public String ageFilter = "";
    public String searchText;
    public List<UserlistInfo> userList;
}
