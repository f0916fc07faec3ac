package app.di;

import java.util.Map;

/**
 * Base of ViewModelFactoryMap, whose a() returns the class-name-keyed holder map.
 */
public abstract class ViewModelMapBase implements v7.i_2, x7.a_2 {
	@Override
	public abstract Map a();
}
