/*
 * Calls each data-access class against a fresh StubServer, then reads results through the classes'
 * no-argument getters after the request call. Covered are health and location records within a
 * two-day window, command sets per language, device details, sending a command and reading it back
 * by id, and the 1101 state for device 99. Network failure appears as the string NetworkError.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltera.CaringStar.Logic.GetCommandSetByDeviceIDDAL;
import com.peltera.CaringStar.Logic.GetDeviceDetailDAL;
import com.peltera.CaringStar.Logic.GetHealthDAL;
import com.peltera.CaringStar.Logic.GetResponseDAL;
import com.peltera.CaringStar.Logic.HistoryDAL;
import com.peltera.CaringStar.Logic.SendCommandToDevicesDAL;
import com.peltera.CaringStar.Model.DeviceDetailInfoModel;
import com.peltera.CaringStar.Model.GetHealthModel;
import com.peltera.CaringStar.Model.HistoryModel;
import com.peltera.CaringStar.Model.OrderSetModel;
import com.peltera.CaringStar.Model.ReturnHealthListModel;
import com.peltera.CaringStar.Model.ReturnHistoryListModel;
import com.peltera.CaringStar.Util.Constant;
import com.peltera.CaringStar.Util.ResolveData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;
import java.util.ArrayList;

/** The data-access classes against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DalTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // start reads the data file anew, so commands sent in one test are gone in the next.
        server = StubServer.start(0, "stubs/data.json");
        Constant.ServerUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The stub server keeps records whose day lies from StartDate to EndDate, both ends included.
     */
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
        // The stub server returns matching records in the data file's order, so index 0 is the one
        // listed first.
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
        // A tolerance of 1e-9 compares the doubles without demanding exact binary equality.
        assertEquals(22.5402, list.Items.get(0).Latitude, 1e-9);
        assertEquals(114.0498, list.Items.get(1).Longitude, 1e-9);
    }

    @Test
    public void unknownDeviceAndStoppedServer() {
        GetHealthDAL healthDAL = new GetHealthDAL();
        // Device 99 is not in the data file, so the stub server answers 1101 before it reads any
        // dates.
        healthDAL.GetHealth(health(99));
        assertEquals(Constant.State_1101, healthDAL.returnState());
        HistoryDAL historyDAL = new HistoryDAL();
        historyDAL.History(history(99));
        assertEquals(Constant.State_1101, historyDAL.returnReturnHistoryListModel().State);
        // Once the server is stopped, the request calls return NetworkError instead of a reply.
        server.stop(0);
        assertEquals("NetworkError", healthDAL.GetHealth(health(1)));
        assertEquals("NetworkError", historyDAL.History(history(1)));
    }

    @Test
    public void commandSetOfDeviceInItsLanguage() {
        GetCommandSetByDeviceIDDAL dal = new GetCommandSetByDeviceIDDAL();
        // The stub server picks the set for the model in the language asked for, and falls back to
        // en when that model has none.
        dal.getGetCommandSetByDeviceID(1, "zh-CN");
        assertEquals(0, dal.returnstate());
        ArrayList<OrderSetModel> set = dal.returnCommandSetList();
        assertEquals(2, set.size());
        // CmdType is a string, so its leading zeros survive.
        assertEquals("0001", set.get(0).CmdType);
        assertEquals("立即定位", set.get(0).Name);
    }

    @Test
    public void detailOfDevice() {
        GetDeviceDetailDAL dal = new GetDeviceDetailDAL();
        dal.returnGetDeviceDetail(3);
        assertEquals(0, dal.returnstate());
        DeviceDetailInfoModel detail = dal.returnDeviceInfoModel();
        assertEquals(3, detail.DeviceID);
        assertEquals("358688000000003", detail.SerialNumber);
        assertEquals("D8", detail.Model);
        assertEquals(1, detail.UserId);
    }

    @Test
    public void sentCommandHasResponse() {
        SendCommandToDevicesDAL dal = new SendCommandToDevicesDAL();
        // The stub server stores a copy of the request in memory, numbers it as the current
        // command count plus one, and marks it unanswered.
        String sent = dal.returnSendCommandToDevices(1, "D8", "0002", "13800000000");
        assertEquals(0, dal.returnstate());
        // Only the reply from the send call carries the new CommandID, which the lookup below
        // needs.
        int id = JsonParser.parseString(sent).getAsJsonObject().get("CommandID").getAsInt();
        JsonObject response = JsonParser.parseString(new GetResponseDAL().returnGetResponse(id)).getAsJsonObject();
        assertEquals(0, response.get("State").getAsInt());
        assertEquals(id, response.get("CommandID").getAsInt());
        assertEquals("0002", response.get("CmdType").getAsString());
        assertEquals("13800000000", response.get("CmdValue").getAsString());
        // No command is ever answered by the stub server, so this stays false.
        assertFalse(response.get("Answered").getAsBoolean());
    }

    @Test
    public void unknownDeviceOrCommandGivesState() {
        GetCommandSetByDeviceIDDAL setDAL = new GetCommandSetByDeviceIDDAL();
        setDAL.getGetCommandSetByDeviceID(99, "en");
        assertEquals(Constant.State_1101, setDAL.returnstate());
        GetDeviceDetailDAL detailDAL = new GetDeviceDetailDAL();
        detailDAL.returnGetDeviceDetail(99);
        assertEquals(Constant.State_1101, detailDAL.returnstate());
        SendCommandToDevicesDAL sendDAL = new SendCommandToDevicesDAL();
        sendDAL.returnSendCommandToDevices(99, "D8", "0001", "");
        assertEquals(Constant.State_1101, sendDAL.returnstate());
        // Command ids count up from 1 per server, so id 99 would only exist after 98 sends; here
        // it is unknown and gives 1101.
        assertEquals(Constant.State_1101, new ResolveData().returnState(new GetResponseDAL().returnGetResponse(99)));
    }
}
