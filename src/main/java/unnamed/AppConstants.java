package unnamed;

import java.util.Arrays;
import java.util.List;

public class AppConstants {
    /**
     * The store that keeps the last raw answers of the server, read before fetching again.
     */
    public static String SYSTEM_SETTING_TABLE_BACKUP = "system_setting_backup";

    /**
     * The work categories offered on the profile; buildSubCategoryLists holds their jobs at the
     * same indexes.
     */
    public static String[] INDUSTRY_CATEGORIES = {"IT/互联网", "金融", "教育", "医疗", "文化传媒", "服务业", "制造业",
            "政府/事业单位", "学生", "自由职业", "其他"};

    /**
     * One array of jobs per entry of INDUSTRY_CATEGORIES, in the same order, so a new category
     * needs its array at the same index. A new list is built on each call, and it is fixed-size:
     * add or remove then throws.
     */
    public static List<String[]> buildSubCategoryLists() {
        return Arrays.asList(
                new String[]{"程序员", "产品经理", "设计师", "运营", "测试工程师"},
                new String[]{"银行职员", "证券从业者", "保险顾问", "会计", "投资人"},
                new String[]{"教师", "培训师", "科研人员"},
                new String[]{"医生", "护士", "药剂师"},
                new String[]{"编辑", "记者", "主持人", "演员", "摄影师"},
                new String[]{"销售", "客服", "餐饮", "美容美发", "导游"},
                new String[]{"工程师", "技术工人", "质检员"},
                new String[]{"公务员", "事业单位职员"},
                new String[]{"大学生", "研究生"},
                new String[]{"自由职业者", "个体经营"},
                new String[]{"其他"});
    }
}
