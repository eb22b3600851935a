package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Small replacement for DBFlow's BaseModel (not the library): a model that stores itself in its
 * table through its ModelAdapter.
 */
public abstract class BaseModel {

    /**
     * Stores the model, replacing any row with the same key.
     */
    public boolean save() {
        return adapter().save(this);
    }

    /**
     * Rewrites the stored row with the model's key; nothing is stored when there is none.
     */
    public boolean update() {
        return adapter().update(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
