/*
 * Starts a search when the keyboard fires the search or unspecified action. It takes the trimmed
 * input, falling back to the hint, stores the result as the activity keyword and calls
 * search(true).
 */
package app.ui.imagedetail.callback;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zennerio.app.ui.activity.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity searchActivity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchActivity activity = this.searchActivity;
        // Returning false for any other action leaves it to the editor's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
            return false;
        }
        String keyword = activity.et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // Tag clicks clear the field and set the tag as hint, so an empty field with hint
            // "cats" still searches "cats".
            keyword = activity.et_search.getHint().toString().trim();
        }
        if (TextUtils.isEmpty(keyword)) {
            // With neither text nor hint there is nothing to search, so only a toast is shown and
            // the action is not consumed.
            activity.toast("请输入搜索的壁纸");
            return false;
        }
        activity.et_search.hideSoftInput();
        activity.keyword = keyword;
        activity.search(true);
        return true;
    }

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }
}
