/*
 * Holds the string ids for the SDK core's error codes, generic and connectivity errors, and the
 * rating prompt. The class names R without an import, so Java resolves it to the R of
 * app.resources3, not the app.R used by the other id classes. Fields that share a name with
 * theirs, such as client_id and ok, are therefore not bound to hold the same values.
 */
package app.resources3;

/**
 * String resource ids of the SDK core; they forward to R.
 */
public final class StringResources {
    /**
     * business_unit and client_id are string ids whose text the core reads through Resources.
     */
    public static final int business_unit = R.string.business_unit;
    public static final int client_id = R.string.client_id;
    /**
     * The error fields are named after numeric codes. Codes without a field here, for example
     * 4002, 4004 or 4931, have no message id in this class, so a lookup built from these names has
     * no match for them and must use error_generic or similar.
     */
    public static final int error_4000 = R.string.error_4000;
    public static final int error_4001 = R.string.error_4001;
    public static final int error_4003 = R.string.error_4003;
    public static final int error_4005 = R.string.error_4005;
    public static final int error_4006 = R.string.error_4006;
    public static final int error_4007 = R.string.error_4007;
    public static final int error_4008 = R.string.error_4008;
    public static final int error_4009 = R.string.error_4009;
    public static final int error_4010 = R.string.error_4010;
    public static final int error_4011 = R.string.error_4011;
    public static final int error_4012 = R.string.error_4012;
    public static final int error_4013 = R.string.error_4013;
    public static final int error_4014 = R.string.error_4014;
    public static final int error_4015 = R.string.error_4015;
    public static final int error_4016 = R.string.error_4016;
    public static final int error_4017 = R.string.error_4017;
    public static final int error_4018 = R.string.error_4018;
    public static final int error_4019 = R.string.error_4019;
    public static final int error_4020 = R.string.error_4020;
    public static final int error_4021 = R.string.error_4021;
    public static final int error_4022 = R.string.error_4022;
    public static final int error_4023 = R.string.error_4023;
    public static final int error_4024 = R.string.error_4024;
    public static final int error_4025 = R.string.error_4025;
    /**
     * The codes run in clusters: 4000 to 4025 with gaps, 4082 and 4087, 4402 to 4404, 4441 to
     * 4444, 4500 and 4502, and 4920 to 4936 without 4931.
     */
    public static final int error_4082 = R.string.error_4082;
    public static final int error_4087 = R.string.error_4087;
    public static final int error_4402 = R.string.error_4402;
    public static final int error_4403 = R.string.error_4403;
    public static final int error_4404 = R.string.error_4404;
    public static final int error_4441 = R.string.error_4441;
    public static final int error_4442 = R.string.error_4442;
    public static final int error_4443 = R.string.error_4443;
    public static final int error_4444 = R.string.error_4444;
    public static final int error_4500 = R.string.error_4500;
    public static final int error_4502 = R.string.error_4502;
    public static final int error_4920 = R.string.error_4920;
    public static final int error_4921 = R.string.error_4921;
    public static final int error_4922 = R.string.error_4922;
    public static final int error_4923 = R.string.error_4923;
    public static final int error_4924 = R.string.error_4924;
    public static final int error_4925 = R.string.error_4925;
    public static final int error_4926 = R.string.error_4926;
    public static final int error_4927 = R.string.error_4927;
    public static final int error_4928 = R.string.error_4928;
    public static final int error_4929 = R.string.error_4929;
    public static final int error_4930 = R.string.error_4930;
    public static final int error_4932 = R.string.error_4932;
    public static final int error_4933 = R.string.error_4933;
    public static final int error_4934 = R.string.error_4934;
    public static final int error_4935 = R.string.error_4935;
    public static final int error_4936 = R.string.error_4936;
    /**
     * error_generic and error_internet_unavailable are not tied to a code; they cover failures
     * that have no numbered message.
     */
    public static final int error_generic = R.string.error_generic;
    public static final int error_internet_unavailable = R.string.error_internet_unavailable;
    /**
     * The four ids from no_thanks to remind_me_later, together with ok and rating_dialog_message,
     * are the texts of the rating dialog: its message and its buttons.
     */
    public static final int no_thanks = R.string.no_thanks;
    public static final int ok = R.string.ok;
    public static final int rate_it_now = R.string.rate_it_now;
    public static final int rating_dialog_message = R.string.rating_dialog_message;
    public static final int remind_me_later = R.string.remind_me_later;
}
