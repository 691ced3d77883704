package com.jd.mca.address;

import static com.jd.mca.Robo.assertEventually;
import static com.jd.mca.Robo.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.DeliveryAddressEntity;
import com.jd.mca.databinding.AddressListItemViewBinding;
import com.jd.mca.center.InvoiceListActivity;
import com.jd.mca.setting.InvoiceAddressActivity;
import com.jd.mca.setting.SettingActivity;
import com.jd.mca.util.CommonUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The address book: add (country picker, autocomplete of that country, the typed mobile kept), edit (an empty field refused, a place picked with a house number none of the places holds saved once confirmed, the dialog reading its city and country), set default, delete; the one invoice address and the invoice list. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  static void add(String name) throws InterruptedException {
    boolean[] done = {false};
    ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, name, "0612345678", "31", "NL",
        "Netherlands", "Noord-Holland", "Amsterdam", "Amsterdam", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0))
        .subscribe(r -> done[0] = true);
    assertEventually(() -> done[0]);
  }

  static AddressListItemViewBinding row(RecyclerView list, int i) {
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return DataBindingUtil.getBinding(list.getChildAt(i));
  }

  @Test
  public void setDefaultAndDelete() throws Exception {
    add("Home");
    add("Work");
    AddressListActivity page = Robolectric.buildActivity(AddressListActivity.class).setup().visible().get();
    assertEventually(() -> page.getViewModel().getAdapter().getData().size() == 2);
    RecyclerView list = page.getMBinding().addressRecyclerView;

    // the first saved address is the default; the second becomes it
    row(list, 1).defaultAddress.performClick();
    assertEventually(() -> page.getViewModel().getAdapter().getData().get(1).isDefault() == 1);
    assertEquals(0, page.getViewModel().getAdapter().getData().get(0).isDefault());

    row(list, 0).deleteAddress.performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    assertEventually(() -> page.getViewModel().getAdapter().getData().size() == 1);
  }

  static RecyclerView laidOut(RecyclerView list) {
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void addWithCountryPickerAndAutocomplete() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "editor-user");
    // from the start: the Me tab, settings, My addresses, the title's add button
    SettingActivity settings = Robo.settingsFromStart();
    Robo.snap(settings.getWindow().getDecorView(), "settings");
    Robo.tap(settings.getMBinding().addressLayout);
    AddressListActivity page = Robo.opened(AddressListActivity.class);
    Robo.snap(page.getWindow().getDecorView(), "address-list");
    Robo.tap(page.findViewById(R.id.title_right_button));
    // the button starts the editor through startActivityIfNeeded, which Robolectric does not record
    EditAddressNewActivity editor = Robolectric.buildActivity(EditAddressNewActivity.class,
        new Intent(page, EditAddressNewActivity.class).putExtra("TAG_UPDATE_CUR_ADDRESS_WHEN_ADD", false)).setup().visible().get();

    // the country picker loads the countries on first use, then lists them: Germany scopes the search
    assertEventually(() -> {
      editor.getMBinding().accountInputNationLayout.performClick();
      PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      return p != null && p.isShowing() && p.getContentView().findViewById(R.id.popup_recycler_view) != null;
    });
    RecyclerView nations = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_recycler_view);
    laidOut(nations).getChildAt(1).performClick();
    assertEquals("DE", editor.getIsoCode());
    assertEquals("DE", editor.getMBinding().nationName.getText().toString()); // the country field shows the choice

    // the mobile typed before a place is chosen stays; only German places are found
    editor.getMBinding().accountInputMobile.getEditText().setText("612345678");
    editor.getMBinding().etAddressSearch.setText("Market");
    RecyclerView results = editor.getMBinding().rvAddressResult;
    assertEventually(() -> !((EditAddressNewActivity.AddressAdapter) results.getAdapter()).getData().isEmpty()); // the footer counts as an item
    laidOut(results).getChildAt(0).performClick();
    assertEventually(() -> "Market Street".contentEquals(editor.getMBinding().etStreetName.getText()));
    editor.getMBinding().etName.setText("Ann Smith");
    EditText mobile = editor.getMBinding().accountInputMobile.getEditText();
    assertEquals("612345678", mobile.getText().toString());
    // emptied, the mobile is refused and marked; typed again, the number shows in its mark
    mobile.setText("");
    Robo.tap(editor.getMBinding().btnAddressConfirm);
    mobile.setText("612345678");
    Robo.snap(editor.getWindow().getDecorView(), "address-place-keeps-mobile");
    // the typed number shows: the mobile field leaves its text a line's height
    assertTrue(mobile.isShown() && mobile.getHeight() - mobile.getPaddingTop() - mobile.getPaddingBottom() >= mobile.getLineHeight());
    Thread.sleep(600); // past the single-click window
    editor.getMBinding().btnAddressConfirm.performClick();
    assertEventually(editor::isFinishing);

    page.onActivityResult(10, shadowOf(editor).getResultCode(), null);
    assertEventually(() -> page.getViewModel().getAdapter().getData().stream().anyMatch(a -> "Ann Smith".equals(a.getUserName())));
    DeliveryAddressEntity saved = page.getViewModel().getAdapter().getData().stream().filter(a -> "Ann Smith".equals(a.getUserName())).findFirst().get();
    assertEquals("Berlin", saved.getCityName());
    assertEquals("612345678", saved.getMobile());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void editRefusesEmptyFieldThenSaves() throws Exception {
    add("Edit me");
    AddressListActivity page = Robolectric.buildActivity(AddressListActivity.class).setup().visible().get();
    assertEventually(() -> page.getViewModel().getAdapter().getData().stream().anyMatch(a -> "Edit me".equals(a.getUserName())));
    List<DeliveryAddressEntity> data = page.getViewModel().getAdapter().getData();
    int i = data.indexOf(data.stream().filter(a -> "Edit me".equals(a.getUserName())).findFirst().get());
    row(page.getMBinding().addressRecyclerView, i).editAddress.performClick();
    // startActivityIfNeeded (not recorded by Robolectric) with the address, as the row's edit button passes it
    EditAddressNewActivity editor = Robolectric.buildActivity(EditAddressNewActivity.class,
        new Intent(page, EditAddressNewActivity.class).putExtra("TAG_DATA", data.get(i))).setup().visible().get();

    editor.getMBinding().etStreetName.setText("");
    editor.getMBinding().btnAddressConfirm.performClick();
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertFalse(editor.isFinishing());

    // a place picked in the editor's search, by a tap on its row, then a house number the shop's places do not hold
    editor.getMBinding().etAddressSearch.setText("Harbour");
    RecyclerView results = editor.getMBinding().rvAddressResult;
    assertEventually(() -> results.isShown() && !((EditAddressNewActivity.AddressAdapter) results.getAdapter()).getData().isEmpty());
    Robo.tap(laidOut(results).getChildAt(0));
    assertEventually(() -> "Harbour Lane".contentEquals(editor.getMBinding().etStreetName.getText()));
    editor.getMBinding().etHouseNumber.setText("99");
    Thread.sleep(600); // past the single-click window
    editor.getMBinding().btnAddressConfirm.performClick();
    assertEventually(() -> editor.getConfirmDialog().isShowing());
    View dialog = editor.getConfirmDialog().getWindow().getDecorView();
    Robo.snap(dialog, "address-confirm-dialog");
    // the postcode with the place's city, and the country's name
    assertEquals("3011AA Rotterdam", ((TextView) dialog.findViewById(R.id.tv_address_postcode_and_city)).getText().toString());
    assertEquals("Netherlands", ((TextView) dialog.findViewById(R.id.tv_country)).getText().toString());
    View edit = dialog.findViewById(R.id.tv_edit), confirm = dialog.findViewById(R.id.tv_confirm);
    int[] country = new int[2], button = new int[2];
    dialog.findViewById(R.id.tv_country).getLocationInWindow(country);
    confirm.getLocationInWindow(button);
    // Edit and Confirm side by side below the address
    assertTrue(edit.getTop() == confirm.getTop() && confirm.getLeft() > edit.getRight() && button[1] > country[1]);
    assertFalse(editor.isFinishing());
    Thread.sleep(600);
    Robo.tap(confirm); // saved as given
    assertEventually(editor::isFinishing);
    page.onActivityResult(10, shadowOf(editor).getResultCode(), null);
    // saved with its city for the app's other readers
    assertEventually(() -> page.getViewModel().getAdapter().getData().stream().anyMatch(a -> "Harbour Lane".equals(a.getTownName())
        && "99".equals(a.getHouseNum()) && "Rotterdam".equals(a.getCountyName()) && "Rotterdam".equals(a.getDistrictName())));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void invoiceAddressAndInvoiceList() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    Robo.tap(Robo.settingsFromStart().getMBinding().invoiceAddressLayout);
    InvoiceAddressActivity invoice = Robo.opened(InvoiceAddressActivity.class);
    assertEventually(() -> invoice.getMBinding().resultStateView.getVisibility() == View.GONE);
    Robo.tap(invoice.getMBinding().tvConfirm); // both fields empty: refused, the tip below each field
    Robo.snap(invoice.getWindow().getDecorView(), "invoice-address");
    assertTrue(invoice.getMBinding().tvNameTip.isShown() && invoice.getMBinding().tvNameTip.getTop() >= invoice.getMBinding().editName.getBottom());
    invoice.getMBinding().editName.setText("Ann Smith BV");
    invoice.getMBinding().editAddress.setText("Damrak 1, Amsterdam");
    Thread.sleep(600); // past the single-click window
    invoice.getMBinding().tvConfirm.performClick();
    String[] saved = {null};
    assertEventually(() -> {
      ApiFactory.getInstance().queryInvoiceAddress().subscribe(r ->
          saved[0] = r.getData().getInfoList().isEmpty() ? null : r.getData().getInfoList().get(0).getAddress());
      return "Damrak 1, Amsterdam".equals(saved[0]);
    });
    // corrected on the same screen, it stays the account's one invoice address
    invoice.getMBinding().editAddress.setText("Damrak 2, Amsterdam");
    Thread.sleep(600);
    invoice.getMBinding().tvConfirm.performClick();
    int[] count = {0};
    assertEventually(() -> {
      ApiFactory.getInstance().queryInvoiceAddress().subscribe(r -> {
        count[0] = r.getData().getInfoList().size();
        saved[0] = r.getData().getInfoList().get(0).getAddress();
      });
      return "Damrak 2, Amsterdam".equals(saved[0]);
    });
    assertEquals(1, count[0]);

    // an order placed: the invoice list shows its invoice
    add("Invoice home");
    await(ApiFactory.getInstance().addCart(1003L, 2, null));
    long orderId = await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody())).getData().getOrderId();
    // from the start: the Me tab, settings, Invoices
    SettingActivity settings = Robo.settingsFromStart();
    Robo.snap(settings.getWindow().getDecorView(), "settings");
    Robo.tap(settings.getMBinding().invoiceLayout);
    InvoiceListActivity invoices = Robo.opened(InvoiceListActivity.class);
    RecyclerView list = invoices.getMBinding().invoiceRecyclerview;
    // newest first, above the delivered orders that the account starts with
    assertEventually(() -> ((InvoiceListActivity.InvoiceAdapter) list.getAdapter()).getData().size() > 1);
    assertEquals(orderId, ((InvoiceListActivity.InvoiceAdapter) list.getAdapter()).getData().get(0).getOrderId());
    Robo.snap(invoices.getWindow().getDecorView(), "invoice-list");
    // none of the ordered products is a gift: no product shows the gift badge
    ArrayList<View> badges = new ArrayList<>();
    list.findViewsWithText(badges, invoices.getString(R.string.common_gift), View.FIND_VIEWS_WITH_TEXT);
    assertTrue(badges.isEmpty());
  }
}
