package app.main.module.editor;

/**
 * What the category popup reports to: the five type click listeners hand the chosen label on.
 */
public class CategoryHost {

    public interface SelectedListener {
        /**
         * Called once for each pick, with that type's label.
         */
        void onCategorySelected(String category);
    }
}
