/*
 * Base binding for the premium service screen that keeps four views handed in by a concrete layout
 * binding: the announcement list, two service buttons and a content text; it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PremiumServiceBaseBinding extends ViewDataBinding {

    public final RecyclerView announcementRcv;
    public final ConstraintLayout btnInfoPremiumService;
    public final ConstraintLayout btnInfoSuperPremiumService;
    public final TextView tvContent;

    public PremiumServiceBaseBinding(Object bindingComponent, View root,
        RecyclerView announcementRcv,
        ConstraintLayout btnInfoPremiumService,
        ConstraintLayout btnInfoSuperPremiumService,
        TextView tvContent
    ) {
        // Zero observed local fields, so change tracking stays with the subclass.
        super(bindingComponent, root, 0);
                this.announcementRcv = announcementRcv;
                this.btnInfoPremiumService = btnInfoPremiumService;
                this.btnInfoSuperPremiumService = btnInfoSuperPremiumService;
                this.tvContent = tvContent;
    }
}
