package com.jd.mca.api;

import static com.jd.mca.Robo.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.jd.mca.Robo;
import com.jd.mca.account.AccountActivity;
import com.jd.mca.api.entity.CodeResultEntity;
import com.jd.mca.api.entity.ResultEntity;
import com.jd.mca.components.channel.ChannelEntity;
import com.jd.mca.util.CommonUtil;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

/** Calls through ApiFactory reach the backend stand-in, and a sign-in-expired answer sends the user to sign in once. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void callsMapAnswersAndSignInExpiredOpensAccountOnce() throws Exception {
    // A call through the interceptor chain to the backend stand-in maps its answer into the entity.
    CodeResultEntity<ChannelEntity> channel = await(ApiFactory.getInstance().getChannelData("deals"), 1).get(0);
    assertEquals("Deals", channel.getData().getTitle());

    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "user-1");
    // Two calls answered together with the API's error body carrying the sign-in-expired code;
    // each call has its own answer (ApiFactory reads an error body only once).
    Observable<Object> expired = Observable.error(() -> new HttpException(Response.error(400,
        ResponseBody.create("{\"title\":\"Please sign in again\",\"code\":10000}", MediaType.get("application/json")))));
    List<ResultEntity<Object>> delivered = await(Observable.merge(
        expired.compose(ApiFactory.getInstance().resultComposer()),
        expired.compose(ApiFactory.getInstance().resultComposer())), 2);

    assertEquals(0, delivered.size());
    assertFalse(CommonUtil.INSTANCE.isLogin(app));
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("Please sign in again", intent.getStringExtra("TAG_DATA"));
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
