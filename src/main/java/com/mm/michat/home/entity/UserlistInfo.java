package com.mm.michat.home.entity;

/**
 * One online user (OnlineUserQuery lists them; its content is not used here).
 */
public class UserlistInfo {
}
