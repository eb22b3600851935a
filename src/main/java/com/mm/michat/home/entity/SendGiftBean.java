package com.mm.michat.home.entity;

/**
 * A gift to send (GiftItem wraps one; its content is not used here).
 */
public class SendGiftBean {
}
