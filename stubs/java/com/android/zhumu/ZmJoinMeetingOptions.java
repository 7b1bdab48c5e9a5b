// Stand-in for the meeting SDK's join options (com.android.zhumu): the switches the app sets.
package com.android.zhumu;

public class ZmJoinMeetingOptions {
    public boolean no_driving_mode;
    public boolean no_invite;
    public boolean no_titlebar;
    public boolean no_bottom_toolbar;
    public boolean no_dial_in_via_phone;
    public boolean no_dial_out_to_phone;
    public boolean no_disconnect_audio;
    public boolean no_share;
    public boolean no_audio;
    public boolean no_video;
}
