import static org.junit.Assert.assertEquals;

import com.peltera.CaringStar.Logic.GetHealthDAL;
import com.peltera.CaringStar.Logic.HistoryDAL;
import com.peltera.CaringStar.Model.GetHealthModel;
import com.peltera.CaringStar.Model.HistoryModel;
import com.peltera.CaringStar.Model.ReturnHealthListModel;
import com.peltera.CaringStar.Model.ReturnHistoryListModel;
import com.peltera.CaringStar.Util.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;

/** The data-access classes against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DalTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, "stubs/data.json");
        Constant.ServerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static GetHealthModel health(int device) {
        GetHealthModel model = new GetHealthModel();
        model.DeviceID = device;
        model.StartDate = Date.valueOf("2026-12-01");
        model.EndDate = Date.valueOf("2026-12-02");
        return model;
    }

    private static HistoryModel history(int device) {
        HistoryModel model = new HistoryModel();
        model.DeviceID = device;
        model.StartDate = Date.valueOf("2026-12-01");
        model.EndDate = Date.valueOf("2026-12-02");
        return model;
    }

    @Test
    public void healthOfDeviceWithinDays() {
        GetHealthDAL dal = new GetHealthDAL();
        dal.GetHealth(health(1));
        assertEquals(0, dal.returnState());
        ReturnHealthListModel list = dal.returnReturnHealthListModel();
        assertEquals(2, list.Items.size());
        assertEquals("2026-12-01 08:00:00", list.Items.get(0).Time);
        assertEquals(72, list.Items.get(0).HeartRate);
        assertEquals(7400, list.Items.get(1).Step);
    }

    @Test
    public void historyOfDeviceWithinDays() {
        HistoryDAL dal = new HistoryDAL();
        dal.History(history(1));
        ReturnHistoryListModel list = dal.returnReturnHistoryListModel();
        assertEquals(0, list.State);
        assertEquals(2, list.Items.size());
        assertEquals("2026-12-02 16:10:00", list.Items.get(1).Time);
        assertEquals(22.5402, list.Items.get(0).Latitude, 1e-9);
        assertEquals(114.0498, list.Items.get(1).Longitude, 1e-9);
    }

    @Test
    public void unknownDeviceAndStoppedServer() {
        GetHealthDAL healthDAL = new GetHealthDAL();
        healthDAL.GetHealth(health(99));
        assertEquals(Constant.State_1101, healthDAL.returnState());
        HistoryDAL historyDAL = new HistoryDAL();
        historyDAL.History(history(99));
        assertEquals(Constant.State_1101, historyDAL.returnReturnHistoryListModel().State);
        server.stop(0);
        assertEquals("NetworkError", healthDAL.GetHealth(health(1)));
        assertEquals("NetworkError", historyDAL.History(history(1)));
    }
}
