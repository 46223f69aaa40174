/*
 * Turns a bound layout into its binding object in two steps: getLayoutId reads the tag a bound
 * layout's root carries, such as "layout/fragment_home_0", and yields the layout id, and
 * getDataBinder takes that id with an inflated root and builds the matching binding class. The two
 * switches list the same 17 layouts and must be edited together; a layout present in only one of
 * them either maps to id 0 or gets a null binding. Binding class names do not follow layout names
 * (activity_main gives TabBinding, activity_set_password gives VerifyCodeBinding), so this table
 * is the only place the pairing is recorded.
 */
package android.databinding;

import android.view.View;

import com.misaren.recognition.R;

import com.misaren.recognition.databinding.FeedbackBinding;
import com.misaren.recognition.databinding.LoginBinding;
import com.misaren.recognition.databinding.MoreMenuBinding;
import com.misaren.recognition.databinding.PhotoPickerBinding;
import com.misaren.recognition.databinding.PhotoViewBinding;
import com.misaren.recognition.databinding.PicItemBinding;
import com.misaren.recognition.databinding.PicSelectBinding;
import com.misaren.recognition.databinding.PicStateBinding;
import com.misaren.recognition.databinding.PreviewToolbarBinding;
import com.misaren.recognition.databinding.RecognizeBinding;
import com.misaren.recognition.databinding.RecyclerPageBinding;
import com.misaren.recognition.databinding.ResultDetailBinding;
import com.misaren.recognition.databinding.SelectablePicBinding;
import com.misaren.recognition.databinding.SplashBinding;
import com.misaren.recognition.databinding.TabBinding;
import com.misaren.recognition.databinding.VerifyCodeBinding;
import com.misaren.recognition.databinding.ViewPagerBinding;

/**
 * The layout-to-binding table that data binding generates for the app's layouts.
 */
class DataBinderMapper {

  /**
   * Builds a new binding on each call around a view that is already inflated, handing
   * bindingComponent on unchanged. The binding constructors shown, such as LoginBinding and
   * TabBinding, walk the view tree once, cache child views in final fields and mark themselves
   * dirty, so the returned object is usable but still has bindings pending.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels compile only while the R.layout fields are constant expressions; each id picks
    // exactly one binding class.
    switch(layoutId) {
      case R.layout.activity_all_photo:
        return new PicSelectBinding(bindingComponent, view);
      case R.layout.activity_login:
        return new LoginBinding(bindingComponent, view);
      case R.layout.activity_main:
        return new TabBinding(bindingComponent, view);
      case R.layout.activity_patch_process:
        return new RecognizeBinding(bindingComponent, view);
      case R.layout.activity_preview:
        return new ViewPagerBinding(bindingComponent, view);
      case R.layout.activity_recognize_result:
        return new ResultDetailBinding(bindingComponent, view);
      case R.layout.activity_set_password:
        return new VerifyCodeBinding(bindingComponent, view);
      case R.layout.activity_splash:
        return new SplashBinding(bindingComponent, view);
      case R.layout.activity_suggestion:
        return new FeedbackBinding(bindingComponent, view);
      case R.layout.fragment_history:
        return new RecyclerPageBinding(bindingComponent, view);
      case R.layout.fragment_home:
        return new PhotoPickerBinding(bindingComponent, view);
      case R.layout.fragment_mine:
        return new MoreMenuBinding(bindingComponent, view);
      case R.layout.item_history:
        return new PicItemBinding(bindingComponent, view);
      case R.layout.item_photo:
        return new SelectablePicBinding(bindingComponent, view);
      case R.layout.item_preview:
        return new PhotoViewBinding(bindingComponent, view);
      case R.layout.item_recognize:
        return new PicStateBinding(bindingComponent, view);
      case R.layout.item_toolbar:
        return new PreviewToolbarBinding(bindingComponent, view);
    }
    // Any id outside the 17 listed, for example a layout without a binding, gives null, so callers
    // must check before use.
    return null;
  }

  /**
   * Maps a root's tag, "layout/<name>_0", to that layout's id; 0 when it has no binding.
   */
  int getLayoutId(String tag) {
    // A String switch compares with equals, so the tag must match exactly, suffix included:
    // "layout/fragment_home_0" maps, "layout/fragment_home_1" does not. A null tag throws
    // NullPointerException here.
    switch(tag) {
      case "layout/activity_all_photo_0":
        return R.layout.activity_all_photo;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_patch_process_0":
        return R.layout.activity_patch_process;
      case "layout/activity_preview_0":
        return R.layout.activity_preview;
      case "layout/activity_recognize_result_0":
        return R.layout.activity_recognize_result;
      case "layout/activity_set_password_0":
        return R.layout.activity_set_password;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/activity_suggestion_0":
        return R.layout.activity_suggestion;
      case "layout/fragment_history_0":
        return R.layout.fragment_history;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/item_history_0":
        return R.layout.item_history;
      case "layout/item_photo_0":
        return R.layout.item_photo;
      case "layout/item_preview_0":
        return R.layout.item_preview;
      case "layout/item_recognize_0":
        return R.layout.item_recognize;
      case "layout/item_toolbar_0":
        return R.layout.item_toolbar;
    }
    // 0 is never a valid Android resource id, so it serves as the no-binding marker, and
    // getDataBinder turns it into null.
    return 0;
  }
}
