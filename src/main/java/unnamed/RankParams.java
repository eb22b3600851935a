/*
 * Holds the request and result state for a rank list: a data type and a time type that both
 * default to empty, a page number starting at zero, two result lists of RankModel and
 * LoveRankModel entries, a SelfRankBean, and a rankType with no default value.
 */
package unnamed;

import com.mm.michat.home.entity.SelfRankBean;
import com.mm.michat.personal.model.LoveRankModel;
import com.mm.michat.personal.model.RankModel;

import java.util.List;

public class RankParams {
    public static final String DAY = "day";
    public static final String WEEK = "week";
    public static final String MONTH = "month";
    public static final String FUHAO = "fuhao";
    public static final String NVSHEN = "nvshen";
    public static final String NEW = "new";
    public static final String LOVE = "love";
    public String datatype = "";
    public String timetype = "";
    public int pagenum = 0;
    public List<RankModel> rankList;
    public List<LoveRankModel> loveRankList;
    public SelfRankBean selfRank;
    public String rankType;
}
