/*
 * Supplies the RPC layer with gateway settings: the target URL, an HTTP transport looked up from
 * the stored context, compression turned on, and no app key. Before a request goes out,
 * addExtHeaders walks the request's header list, removes any AppId or WorkspaceId entries already
 * there, and then appends both headers from the constructor values. Response headers are ignored.
 */
package onelogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.rpc.Config;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlRequest;
import com.alipay.mobile.framework.service.common.impl.MpaasHttpTransportSevice;

import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

public final class GatewayConfig implements Config {
  public final String url;
  public final Context context;
  public final String appId;
  public final String workspaceId;

  /**
   * The Activity is kept only as a Context, which getTransport later uses to obtain the transport
   * service.
   */
  public GatewayConfig(String url, Activity activity, String appId, String workspaceId) {
    this.url = url;
    this.context = activity;
    this.appId = appId;
    this.workspaceId = workspaceId;
  }

  @Override
  public final void giveResponseHeader(String rpcOperType, HttpUrlHeader respHeader) {
    // do nothing
  }

  @Override
  public final void addExtHeaders(HttpUrlRequest httpUrlRequest) {
    List<Header> headers = httpUrlRequest.getHeaders();
    Iterator<Header> iterator = headers.iterator();

    // The inner do-while skips headers with other names, and each AppId or WorkspaceId header it
    // stops on is removed through the iterator. When the iterator runs out, the two headers are
    // added and the method returns.
    while (true) {
      Header header;
      do {
        if (!iterator.hasNext()) {
          httpUrlRequest.addHeader("AppId", this.appId);
          httpUrlRequest.addHeader("WorkspaceId", this.workspaceId);
          return;
        }

        header = (Header) iterator.next();
      } while (!TextUtils.equals("WorkspaceId", header.getName()) && !TextUtils.equals("AppId", header.getName()));

      iterator.remove();
    }
  }

  @Override
  public final String getAppKey() {
    return null;
  }

  @Override
  public final Transport getTransport() {
    return MpaasHttpTransportSevice.getInstance(context);
  }

  @Override
  public final String getUrl() {
    return this.url;
  }

  @Override
  public final boolean isCompress() {
    return true;
  }
}
