// Stand-in for the Outbrain SDK's recommendations listener (shrunk com.outbrain.OBSDK.b.h_2).
package com.outbrain.OBSDK.b;

import com.outbrain.OBSDK.a.i_2;

public interface h_2 {
    void a(i_2 response);

    void a(Exception exception);
}
