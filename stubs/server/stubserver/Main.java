package stubserver;

/**
 * Starts both stand-in servers (the app's back end and Baidu AI) on 127.0.0.1 and runs until
 * killed. Arguments: [backendPort [baiduPort]], 0 or absent = any free port. The printed addresses
 * are what -Dapp.server.url and -Dbaidu.server.url take.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        BackendStub backend = BackendStub.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        BaiduStub baidu = BaiduStub.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("backend http://127.0.0.1:" + backend.port() + "/");
        System.out.println("baidu http://127.0.0.1:" + baidu.port() + "/");
        Thread.currentThread().join();
    }
}
