package com.mm.michat.home.entity;

/**
 * The user's own ranking entry (RankParams holds one; its content is not used here).
 */
public class SelfRankBean {
}
