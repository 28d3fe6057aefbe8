#!/usr/bin/env python3
"""Stand-in for the app's PHP server, which can't be had: answers every path of api. Users and
wallet rows live in memory; markets and the contact number come from data.json. Port: argument, 8080."""
import json, os, secrets, sys, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json')))
users, wallet = {}, {}  # mobile -> user; mobile -> wallet rows


def answer(path, q):
    mobile, user = q.get('mobile'), users.get(q.get('mobile'))
    if path == 'resgiter.php':
        if user:
            return False, 'Mobile already registered'
        users[mobile] = {k: q.get(k) for k in ('name', 'email', 'pass')}
        return True, 'Registered'
    if path == 'login.php':
        if not user or user['pass'] != q.get('pass'):
            return False, 'Wrong mobile or password'
        user['token'] = secrets.token_hex(16)
        return True, 'Logged in', {'token': user['token']}
    if path == 'forgot.php':
        return (True, 'Password sent to ' + user['email']) if user else (False, 'Mobile not registered')
    if not user or not q.get('token') or user.get('token') != q.get('token'):
        return False, 'Login again'
    remark = {'pay/index.php': 'Add fund', 'transfer.php': 'Transfer', 'payment.php': 'Membership'}.get(path)
    if remark and q.get('amount'):
        wallet.setdefault(mobile, []).append({'remark': remark, 'mode': remark.lower(), 'amount': q['amount'],
                                              'date': time.strftime('%d-%m-%Y'), 'time': time.strftime('%H:%M')})
    if path in ('dashboard.php', 'game.php'):
        return True, 'Markets', {'data': DATA['games']}
    if path == 'dashboards.php':
        return True, DATA['contact']
    if path == 'update-profile.php':
        user.update({k: v for k, v in q.items() if k not in ('mobile', 'token', 'subdomain')})
        return True, 'Profile updated'
    if path == 'pay/index.php':
        return True, 'Fund added', {'token': user['token']}
    if path == 'transfer.php':
        return True, 'Transferred ' + str(q.get('amount'))
    if path == 'payment.php':
        return True, 'Wallet history', {'data': wallet.get(mobile, [])}


class Handler(BaseHTTPRequestHandler):
    def reply(self, q):
        result = answer(urlsplit(self.path).path.lstrip('/'), q)
        if result is None:
            return self.send_error(404)
        data = json.dumps(dict({'status': result[0], 'message': result[1]}, **(result[2:] or [{}])[0])).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.reply(dict(parse_qsl(urlsplit(self.path).query)))

    def do_POST(self):
        self.reply(json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}'))


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
