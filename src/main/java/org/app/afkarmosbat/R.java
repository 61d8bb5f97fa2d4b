package org.app.afkarmosbat;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int curlMode = 2130903390;

    public static int curlSpeed = 2130903391;

    public static int enableDebugMode = 2130903460;

    public static int initialEdgeOffset = 2130903623;

    public static int updateRate = 2130904273;

    private attr() {
    }
  }

  public static final class color {
    public static int black = 2131034145;

    public static int ic_launcher_background = 2131034208;

    public static int mainColor = 2131034621;

    public static int mainColorTransparent = 2131034622;

    public static int secondaryColor = 2131034849;

    public static int select_for_navigation = 2131034854;

    public static int white = 2131034865;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_bottom_navigation_main = 2131165306;

    public static int bg_drawable_round_corner_fill_green = 2131165307;

    public static int bg_drawable_round_corner_stroke_green = 2131165308;

    public static int ic_arrow_left = 2131165323;

    public static int ic_arrow_right = 2131165324;

    public static int ic_home = 2131165335;

    public static int ic_launcher_background = 2131165337;

    public static int ic_launcher_foreground = 2131165338;

    public static int ic_library = 2131165339;

    public static int page1 = 2131165422;

    public static int page2 = 2131165423;

    private drawable() {
    }
  }

  public static final class font {
    public static int byekanbold = 2131230720;

    private font() {
    }
  }

  public static final class id {
    public static int Dynamic = 2131296260;

    public static int Simple = 2131296269;

    public static int action_libraryFragment_to_bookReaderFragment = 2131296320;

    public static int bookReaderFragment = 2131296353;

    public static int bottomNavigationView = 2131296355;

    public static int btnInternetSetting = 2131296360;

    public static int btnNextPage = 2131296361;

    public static int btnPreviousPage = 2131296362;

    public static int btnTryAgain = 2131296363;

    public static int dcgpagecurlPageCurlView1 = 2131296407;

    public static int edPage = 2131296440;

    public static int fragment_controller_main = 2131296468;

    public static int imgBook = 2131296497;

    public static int imgPdf = 2131296498;

    public static int libraryFragment = 2131296514;

    public static int llvEmptyList = 2131296520;

    public static int llvNetworkError = 2131296521;

    public static int main = 2131296525;

    public static int main_navigation = 2131296526;

    public static int pbLoading = 2131296624;

    public static int pgcurl = 2131296627;

    public static int recLibrary = 2131296636;

    public static int tvBookName = 2131296774;

    public static int webSiteFragment = 2131296791;

    public static int webView = 2131296792;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_main = 2131492892;

    public static int book_reader_fragment = 2131492894;

    public static int layout_rec_library = 2131492915;

    public static int library_fragment = 2131492916;

    public static int list_item = 2131492917;

    public static int pdf_page = 2131492975;

    public static int web_site_fragment = 2131492983;

    private layout() {
    }
  }

  public static final class menu {
    public static int main_menu = 2131623936;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static int main_navigation = 2131755008;

    private navigation() {
    }
  }

  public static final class string {
    public static int app_name = 2131886108;

    public static int hello_blank_fragment = 2131886142;

    public static int my_library = 2131886245;

    public static int website = 2131886264;

    private string() {
    }
  }

  public static final class style {
    public static int Base_Theme_AfkarMosbat = 2131951689;

    public static int BottomNavigationView = 2131951898;

    public static int BottomNavigationView_Active = 2131951899;

    public static int Theme_AfkarMosbat = 2131952133;

    public static int app_theme = 2131952726;

    public static int library_image = 2131952727;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] PageCurlView;

    public static int PageCurlView_curlMode;

    public static int PageCurlView_curlSpeed;

    public static int PageCurlView_enableDebugMode;

    public static int PageCurlView_initialEdgeOffset;

    public static int PageCurlView_updateRate;

    static {
      PageCurlView_curlMode = 0;
      PageCurlView = new int[] { 0x7f03015e, 0x7f03015f, 0x7f0301a4, 0x7f030247, 0x7f0304d1 };
      PageCurlView_curlSpeed = 1;
      PageCurlView_enableDebugMode = 2;
      PageCurlView_initialEdgeOffset = 3;
      PageCurlView_updateRate = 4;
    }

    private styleable() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    private xml() {
    }
  }
}
