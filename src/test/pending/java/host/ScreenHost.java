package host;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import backclick.BackClickListener;
import backclick.BackClickRegistry;

import com.orange.esimfortravelers.R;

/** A host for one screen of the app's navigation graph, opened with its arguments (as the home activity hosts them). */
public class ScreenHost extends FragmentActivity implements BackClickRegistry {
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.navHostContainer);
        setContentView(container);
    }

    /** Opens the graph on this screen. */
    public void open(int destination, Bundle arguments) {
        NavHostFragment host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.navHostContainer, host).setPrimaryNavigationFragment(host).commitNow();
        navController = host.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_graph);
        graph.setStartDestination(destination);
        navController.setGraph(graph, arguments);
    }

    @Override
    public void addBackClickListener(BackClickListener listener) {
    }

    @Override
    public void removeBackClickListener(BackClickListener listener) {
    }
}
