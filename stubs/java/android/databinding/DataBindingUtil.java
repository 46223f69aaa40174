// Stand-in for the Android data binding library's DataBindingUtil: inflates or sets a layout and
// creates its binding through the generated DataBinderMapper.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapper();

    /** Sets the activity's content and binds it; null when the layout has no binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** When attaching, the binding's root is the child the inflation added to the parent. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    /** Binds a freshly inflated layout, found by its root's tag. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, MAPPER.getLayoutId((String) root.getTag()));
    }

    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return (T) MAPPER.getDataBinder(null, root, layoutId);
    }
}
