package com.velsalor.filepickerlibrary;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131034145;

    public static int purple_200 = 2131034844;

    public static int purple_500 = 2131034845;

    public static int purple_700 = 2131034846;

    public static int teal_200 = 2131034861;

    public static int teal_700 = 2131034862;

    public static int white = 2131034865;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_camera = 2131165331;

    public static int ic_file = 2131165334;

    public static int ic_media = 2131165343;

    public static int ic_video = 2131165349;

    public static int transparent = 2131165427;

    private drawable() {
    }
  }

  public static final class id {
    public static int mtvText = 2131296585;

    public static int rvItems = 2131296647;

    public static int sivLogo = 2131296692;

    public static int tbToolbar = 2131296740;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_pop_up = 2131492893;

    public static int item_pop_up = 2131492914;

    private layout() {
    }
  }

  public static final class string {
    public static int app_name = 2131886108;

    public static int err_capture_error = 2131886128;

    public static int err_config_null = 2131886129;

    public static int err_document_pick_error = 2131886130;

    public static int err_media_pick_error = 2131886131;

    public static int err_permission_denied = 2131886132;

    public static int err_permission_result = 2131886133;

    public static int err_write_storage_permission = 2131886134;

    public static int err_write_storage_setting = 2131886135;

    public static int file_permission = 2131886141;

    public static int str_cancel = 2131886260;

    public static int str_choose_option = 2131886261;

    public static int str_go_to_setting = 2131886262;

    public static int str_ok = 2131886263;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_FilePicker_BottomSheet = 2131952162;

    public static int Theme_FilePicker_BottomSheetDialog = 2131952163;

    public static int Theme_FilePicker_Dialog = 2131952164;

    public static int Theme_FilePicker_Dialog_NoActionBar = 2131952165;

    public static int Theme_FilePicker_MediumComponent = 2131952166;

    private style() {
    }
  }

  public static final class xml {
    public static int file_picker_library_provider = 2132082690;

    private xml() {
    }
  }
}
