/*
 * Declares the single callback a view implements to display one ContactData record.
 */
package app.mvp.views;

import app.ui.base.BaseView;

import ralrevik.application.data.local.database.model.ContactData;

public interface ContactView extends BaseView {

    void showContact(ContactData contactData);
}
