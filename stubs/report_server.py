# Stand-in for the SDK's report server: listens on 127.0.0.1:8765, prints each POSTed body, answers 200.
from http.server import BaseHTTPRequestHandler, HTTPServer


class Report(BaseHTTPRequestHandler):
    def do_POST(self):
        print(self.rfile.read(int(self.headers["Content-Length"])).decode(), flush=True)
        self.send_response(200)
        self.end_headers()


HTTPServer(("127.0.0.1", 8765), Report).serve_forever()
