/*
 * Looks up the seven named child views of the engine_lt layout once and keeps them with its
 * ConstraintLayout root. This is a plain view binding with no variables or observation. The
 * inflate overloads end in bind, which fails fast with the resource name of the first view it
 * cannot find.
 */
package dim.barkinston.neopral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dim.barkinston.neopral.R;

public final class EngineLtBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentbottom;

    @NonNull
    public final Button continuebttnM;

    @NonNull
    public final VideoView mainPlayer;

    @NonNull
    public final TextView scrolltext1;

    @NonNull
    public final LinearLayout topCurtain;

    @NonNull
    public final TextView txtprivepolicy;

    @NonNull
    public final TextView txttermsofcons;

    private EngineLtBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentbottom,
            @NonNull Button continuebttnM, @NonNull VideoView mainPlayer,
            @NonNull TextView scrolltext1, @NonNull LinearLayout topCurtain,
            @NonNull TextView txtprivepolicy, @NonNull TextView txttermsofcons) {
        this.rootView = rootView;
        this.contentbottom = contentbottom;
        this.continuebttnM = continuebttnM;
        this.mainPlayer = mainPlayer;
        this.scrolltext1 = scrolltext1;
        this.topCurtain = topCurtain;
        this.txtprivepolicy = txtprivepolicy;
        this.txttermsofcons = txttermsofcons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngineLtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EngineLtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout parameters; attaching happens on the next lines so the
        // inflated root is the view passed to bind.
        View root = inflater.inflate(R.layout.engine_lt, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EngineLtBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Any failed lookup leaves this block early and goes to the error path below; reaching the
        // return means all seven views were found.
        missingId: {
            id = R.id.contentbottom;
            // findViewById searches rootView and its descendants, so a view nested anywhere under
            // the root is found.
            LinearLayout contentbottom = rootView.findViewById(id);
            if (contentbottom == null) {
                break missingId;
            }

            id = R.id.continuebttn_m;
            Button continuebttnM = rootView.findViewById(id);
            if (continuebttnM == null) {
                break missingId;
            }

            id = R.id.mainPlayer;
            VideoView mainPlayer = rootView.findViewById(id);
            if (mainPlayer == null) {
                break missingId;
            }

            id = R.id.scrolltext1;
            TextView scrolltext1 = rootView.findViewById(id);
            if (scrolltext1 == null) {
                break missingId;
            }

            id = R.id.topCurtain;
            LinearLayout topCurtain = rootView.findViewById(id);
            if (topCurtain == null) {
                break missingId;
            }

            id = R.id.txtprivepolicy;
            TextView txtprivepolicy = rootView.findViewById(id);
            if (txtprivepolicy == null) {
                break missingId;
            }

            id = R.id.txttermsofcons;
            TextView txttermsofcons = rootView.findViewById(id);
            if (txttermsofcons == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new EngineLtBinding((ConstraintLayout) rootView, contentbottom,
                    continuebttnM, mainPlayer, scrolltext1, topCurtain, txtprivepolicy,
                    txttermsofcons);
        }
        // Reached only after a break, when id holds the lookup that failed; getResourceName gives
        // the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
