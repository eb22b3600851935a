/*
 * Builds absolute URLs for payment endpoints under /pay: ordinary and VIP pay lists and order
 * info, partner notification, package payment check and order query. Each method reads
 * ServerConfig.scheme and port when called and puts the given host between them.
 */
package unnamed;

public class PayUrls {

    private static PayUrls sInstance = new PayUrls();

    public static PayUrls getInstance() {
        if (sInstance == null) {
            sInstance = new PayUrls();
        }
        return sInstance;
    }

    private String basePath = "/pay";

    public String getPayListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_pay_list.php";
    }

    public String getOrderInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/get_order_info.php";
    }

    public String getVipPayListUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath +  "/get_vip_pay_list.php";
    }

    public String getVipOrderInfoUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath +  "/get_vip_order_info.php";
    }

    public String partnerPayNotifyUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/partner_pay_notify.php";
    }

    public String checkPackagePayUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/check_package_pay.php";
    }

    /**
     * Uses basePath like the rest, so changing that field moves all seven pay URLs together.
     */
    public String queryOrderUrl(String host) {
        return ServerConfig.scheme + host + ":" + ServerConfig.port + basePath + "/query_order.php";
    }
}
