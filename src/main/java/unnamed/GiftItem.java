/*
 * Pairs a gift with an index; the constructors without an index leave it at zero, and the
 * no-argument constructor also leaves the gift null.
 */
package unnamed;

import com.mm.michat.home.entity.SendGiftBean;

public class GiftItem {

    public SendGiftBean gift;

    public int index = 0;

    public GiftItem() {

    }

    public GiftItem(SendGiftBean gift) {
        this.gift = gift;
    }

    public GiftItem(SendGiftBean gift, int index) {
        this.gift = gift;
        this.index = index;
    }

    public SendGiftBean getGift() {
        return gift;
    }
}
