/*
 * Holds the lineage screen's views, the pedigree entity and the share view model, and exposes the
 * fourteen ancestor name views under two naming schemes. Each tvTextName field is set once in the
 * constructor, and the getters below return those same instances. So text set through a getter
 * lands in the view that the matching field names, with no separate copy. Data enters through the
 * abstract setPedigree and setViewModel, which the subclass implements. The
 * getGalnoVelShareViewModel pair only reads the viewModel field and forwards to setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.entity.PedigreeResponseItem;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel;

/**
 * Base of the lineage (pedigree) tab's binding, layout fragment_lineage; PedigreeLineageBindingImpl
 * binds it. The fields carry the layout's id names (tv_text_name_F ... : F is the sire, M the dam,
 * each further letter one generation back), which LineageFragment reads; the getters below give
 * the same views under the names the implementation reads (tvPedigreeSire ...).
 */
public abstract class PedigreeLineageBinding extends ViewDataBinding {
    /** The premium prompt include (item_dialog_user_free_lineage_id6). */
    public final ConstraintBinding layoutPremium;
    public final TextView btnDatabasePedigree;
    public final RatingBar lnEvaluation;
    public final RecyclerView rvBrother;
    public final RecyclerView rvUncle;
    public final TextView tvAnalysisNote;
    public final TextView tvAnalysisSize;
    public final TextView tvEvaluation;
    public final TextView tvTextNameF;
    public final TextView tvTextNameFF;
    public final TextView tvTextNameFFF;
    public final TextView tvTextNameFFM;
    public final TextView tvTextNameFM;
    public final TextView tvTextNameFMF;
    public final TextView tvTextNameFMM;
    public final TextView tvTextNameM;
    public final TextView tvTextNameMF;
    public final TextView tvTextNameMFF;
    public final TextView tvTextNameMFM;
    public final TextView tvTextNameMM;
    public final TextView tvTextNameMMF;
    public final TextView tvTextNameMMM;
    public final View view2;

    /**
     * Written by the subclass's setPedigree. No getter reads it here, and it stays null until a
     * pedigree is set.
     */
    protected PedigreeResponseItem pedigree;
    /**
     * Backing field for getGalnoVelShareViewModel, assigned only by the subclass's setViewModel,
     * so the getter returns null before the first set.
     */
    protected GalnoVelShareViewModel viewModel;

    /**
     * Parameters in the order the implementation passes its slots.
     */
    protected PedigreeLineageBinding(Object _bindingComponent, View _root, ConstraintBinding layoutPremium,
            TextView btnDatabasePedigree, RatingBar lnEvaluation, RecyclerView rvBrother, RecyclerView rvUncle,
            TextView tvAnalysisNote, TextView tvAnalysisSize, TextView tvEvaluation, TextView tvTextNameF, TextView tvTextNameFF, TextView tvTextNameFFF, TextView tvTextNameFFM, TextView tvTextNameFM, TextView tvTextNameFMF, TextView tvTextNameFMM, TextView tvTextNameM, TextView tvTextNameMF, TextView tvTextNameMFF, TextView tvTextNameMFM, TextView tvTextNameMM, TextView tvTextNameMMF, TextView tvTextNameMMM, View view2) {
        // One observable slot: local field 0 is the included premium binding.
        super(_bindingComponent, _root, 1);
        this.layoutPremium = layoutPremium;
        this.btnDatabasePedigree = btnDatabasePedigree;
        this.lnEvaluation = lnEvaluation;
        this.rvBrother = rvBrother;
        this.rvUncle = rvUncle;
        this.tvAnalysisNote = tvAnalysisNote;
        this.tvAnalysisSize = tvAnalysisSize;
        this.tvEvaluation = tvEvaluation;
        this.tvTextNameF = tvTextNameF;
        this.tvTextNameFF = tvTextNameFF;
        this.tvTextNameFFF = tvTextNameFFF;
        this.tvTextNameFFM = tvTextNameFFM;
        this.tvTextNameFM = tvTextNameFM;
        this.tvTextNameFMF = tvTextNameFMF;
        this.tvTextNameFMM = tvTextNameFMM;
        this.tvTextNameM = tvTextNameM;
        this.tvTextNameMF = tvTextNameMF;
        this.tvTextNameMFF = tvTextNameMFF;
        this.tvTextNameMFM = tvTextNameMFM;
        this.tvTextNameMM = tvTextNameMM;
        this.tvTextNameMMF = tvTextNameMMF;
        this.tvTextNameMMM = tvTextNameMMM;
        this.view2 = view2;
    }

    public abstract void setPedigree(PedigreeResponseItem pedigree);

    public abstract void setViewModel(GalnoVelShareViewModel viewModel);

    /** The fragment's name for the viewModel variable (the same BR id). */
    public GalnoVelShareViewModel getGalnoVelShareViewModel() {
        return viewModel;
    }

    public void setGalnoVelShareViewModel(GalnoVelShareViewModel viewModel) {
        // Forwards to setViewModel, so setting through either name runs the subclass's
        // store-and-rebind logic; both names share one BR id.
        setViewModel(viewModel);
    }

    /**
     * Returns the nested premium binding, not a view, so callers receive a ConstraintBinding
     * rather than a layout widget.
     */
    public ConstraintBinding getLnPedigree() {
        return layoutPremium;
    }

    /**
     * Returns the same RecyclerView instance as rvBrother; an adapter set through either name is
     * the one the list shows. getRvDamUncle does the same for rvUncle.
     */
    public RecyclerView getRvSireBrother() {
        return rvBrother;
    }

    public RecyclerView getRvDamUncle() {
        return rvUncle;
    }

    public TextView getTvPedigreeSire() {
        return tvTextNameF;
    }

    public TextView getTvPedigreeSireSire() {
        return tvTextNameFF;
    }

    public TextView getTvPedigreeSireSireSire() {
        return tvTextNameFFF;
    }

    public TextView getTvPedigreeSireSireDam() {
        return tvTextNameFFM;
    }

    public TextView getTvPedigreeSireDam() {
        return tvTextNameFM;
    }

    /**
     * Worked path F, M, F for tvTextNameFMF: the sire, then his dam, then her sire, which is three
     * generations back from the horse.
     */
    public TextView getTvPedigreeSireDamSire() {
        return tvTextNameFMF;
    }

    public TextView getTvPedigreeSireDamDam() {
        return tvTextNameFMM;
    }

    public TextView getTvPedigreeDamDamDamSire() {
        return tvTextNameM;
    }

    public TextView getTvPedigreeDamSire() {
        return tvTextNameMF;
    }

    public TextView getTvPedigreeDamSireSire() {
        return tvTextNameMFF;
    }

    public TextView getTvPedigreeDamSireDam() {
        return tvTextNameMFM;
    }

    public TextView getTvPedigreeDamDam() {
        return tvTextNameMM;
    }

    public TextView getTvPedigreeDamDamSire() {
        return tvTextNameMMF;
    }

    public TextView getTvPedigreeDamDamDam() {
        return tvTextNameMMM;
    }
}
