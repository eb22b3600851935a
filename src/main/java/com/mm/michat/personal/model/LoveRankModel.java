package com.mm.michat.personal.model;

/**
 * A love ranking list (RankParams holds one; its content is not used here).
 */
public class LoveRankModel {
}
