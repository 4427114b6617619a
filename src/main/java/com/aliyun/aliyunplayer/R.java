package com.aliyun.aliyunplayer;

public final class R {
    private R(){
    }

    public static final class string {
        private string(){}

        public static final int alivc_success = 2131689640;
        public static final int alivc_err_invalid_inutfile = 2131689588;
        public static final int alivc_err_unkown = 2131689609;
        public static final int alivc_err_no_support_codec = 2131689598;
        public static final int alivc_err_request_error = 2131689605;
        public static final int alivc_err_request_data_error = 2131689604;
        public static final int alivc_err_request_mts_server_error = 2131689606;
        public static final int alivc_err_request_saas_server_error = 2131689607;
        public static final int alivc_err_no_inputfile = 2131689594;
        public static final int alivc_err_server_invalid_param = 2131689608;
        public static final int alivc_err_auth_expried = 2131689570;
        public static final int alivc_err_playauth_parse_failed = 2131689601;
        public static final int alivc_err_no_memory = 2131689595;
        public static final int alivc_err_data_error = 2131689571;
        public static final int alivc_err_decode_failed = 2131689572;
        public static final int alivc_err_loading_timeout = 2131689591;
        public static final int alivc_err_video_format_unsupported = 2131689611;
        public static final int alivc_err_no_view = 2131689599;
        public static final int alivc_err_no_network = 2131689596;
        public static final int alivc_err_invalid_param = 2131689589;
        public static final int alivc_err_illegalstatus = 2131689587;
        public static final int alivc_err_function_denied = 2131689586;
        public static final int alivc_download_mode_changed = 2131689569;
        public static final int alivc_err_loading_failed = 2131689590;
        public static final int alivc_err_media_unsopproted = 2131689593;
        public static final int alivc_err_read_metadata_failed = 2131689603;
        public static final int alivc_err_vencrypted_video_unsuported = 2131689610;
        public static final int alivc_err_play_failed = 2131689600;
        public static final int alivc_err_read_data_failed = 2131689602;
        public static final int alivc_err_media_abort = 2131689592;
        public static final int alivc_err_no_storage_permission = 2131689597;
        public static final int alivc_err_download_no_permission = 2131689581;
        public static final int alivc_err_download_network_timeout = 2131689577;
        public static final int alivc_err_download_no_space = 2131689582;
        public static final int alivc_err_download_invalid_url = 2131689576;
        public static final int alivc_err_download_server_invalid_param = 2131689585;
        public static final int alivc_err_download_request_saas_server_error = 2131689584;
        public static final int alivc_err_download_request_mts_serveer_error = 2131689583;
        public static final int alivc_err_download_invalid_inputfile = 2131689575;
        public static final int alivc_err_download_already_added = 2131689573;
        public static final int alivc_err_download_no_network = 2131689580;
        public static final int aliv_err_download_invalid_save_path = 2131689563;
        public static final int alivc_err_download_get_key = 2131689574;
        public static final int alivc_err_download_no_encrypt_file = 2131689578;
        public static final int alivc_err_download_no_match = 2131689579;
    }

}
