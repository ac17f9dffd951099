// Stand-in for the insurer's benefit-illustration website (stubs/web), run by the WebView shadow
// with Rhino: a mini DOM holding every element id that the app's scripts name, and the site's
// rules in their plainest working form. Every page load runs this script anew for location.href;
// window.Android is the object that the app hands to addJavascriptInterface.
var window = this;

// The one agent account that the login page accepts.
var AGENT = { loginname: 'daily01', password: 'matkhau01', name: 'Đại lý Nguyễn Văn Minh' };

// ---- mini DOM ----
var elements = {};
function el(id, tag, props) {
  var e = { id: id, tagName: tag.toUpperCase(), value: '', innerHTML: '', options: [] };
  for (var k in props) e[k] = props[k];
  e.getElementsByTagName = function (t) { return t.toUpperCase() === 'OPTION' ? this.options : []; };
  e.dispatchEvent = function (ev) {
    if (ev.type === 'click' && this.onclick) this.onclick(ev);
    return true;
  };
  e.click = function () { return this.dispatchEvent({ type: 'click' }); };
  Object.defineProperty(e, 'outerHTML', { get: function () {
    return '<' + tag + ' id="' + id + '"' + (this.href ? ' href="' + this.href + '"' : '') + '>' + this.innerHTML + '</' + tag + '>';
  } });
  elements[id] = e;
  return e;
}
function select(id, texts) {
  var s = el(id, 'select', { selectedIndex: 0 });
  texts.forEach(function (text, i) {
    var o = { tagName: 'OPTION', text: text, value: String(i) };
    Object.defineProperty(o, 'selected', {
      get: function () { return s.selectedIndex === i; },
      set: function (v) { if (v) s.selectedIndex = i; }
    });
    s.options.push(o);
  });
  Object.defineProperty(s, 'innerHTML', { get: function () {
    return s.options.map(function (o, i) {
      return '<option value="' + o.value + '"' + (i === s.selectedIndex ? ' selected="selected"' : '') + '>' + o.text + '</option>';
    }).join('');
  } });
  return s;
}
function val(id) { return elements[id] ? String(elements[id].value).trim() : ''; }
function num(id) { var n = parseInt(val(id).replace(/\D/g, ''), 10); return isNaN(n) ? 0 : n; }
function idx(id) { return elements[id] ? elements[id].selectedIndex : 0; }
function years(id) { return parseInt(elements[id].options[idx(id)].text, 10); }
var document = {
  getElementById: function (id) { return elements[id] || null; },
  createEvent: function () { return { initEvent: function (type) { this.type = type; } }; }
};

// ---- the pages ----
var href = location.href;
var base = href.replace(/[?#].*$/, '').replace(/[^\/]*$/, '');
// The products that the menu links open: code in the link id, type 1 or 2, yearly premium rate
// per 10 years of term, term list (form1:selThoihanBH for type 1, form1:selThoiHan for type 2).
var PRODUCTS = {
  a14: { type: 1, rate: 0.030, terms: ['10 năm', '15 năm', '20 năm'] },
  dv: { type: 1, rate: 0.045, terms: ['12 năm', '15 năm', '18 năm'] },
  a27: { type: 1, rate: 0.035, terms: ['10 năm', '15 năm'] },
  auvl: { type: 2, rate: 0.020, terms: ['10 năm', '15 năm', '20 năm', '25 năm'] },
  nauvl02: { type: 2, rate: 0.022, terms: ['10 năm', '20 năm', '30 năm'] },
  d2: { type: 2, rate: 0.025, terms: ['5 năm', '10 năm', '15 năm', '20 năm'] }
};
var EMPLOYEES = ['Trần Thị Lan', 'Lê Văn Hùng', 'Phạm Minh Tuấn', "Nguyễn Thị O'Hara"];
var MIN_SUM = 10000000;
var PERIODS = [12, 4, 2, 1]; // selPhiBH: monthly, quarterly, half-yearly, yearly
var product = (/[?&]sp=(\w+)/.exec(href) || [])[1];

if (/login\.jsp/.test(href)) {
  el('form_chinh:loginname', 'input');
  el('form_chinh:password', 'input');
  el('form_chinh:_id113', 'span'); // the agent's name once logged in
  el('form_chinh:_id55', 'span'); // the refusal
  el('form_chinh:_id52', 'input').onclick = function () {
    var ok = val('form_chinh:loginname') === AGENT.loginname && elements['form_chinh:password'].value === AGENT.password;
    elements['form_chinh:_id113'].innerHTML = ok ? AGENT.name : '';
    elements['form_chinh:_id55'].innerHTML = ok ? '' : 'Tên đăng nhập hoặc mật khẩu không đúng.';
  };
}
if (/login\.jsp/.test(href) || PRODUCTS[product]) { // the site's menu bar: a link to each product's page
  Object.keys(PRODUCTS).forEach(function (code) {
    el('form_chinh:menuBar:sp:' + code + ':link', 'a').onclick = function () {
      __navigate(base + 'sanpham.jsp?sp=' + code);
    };
  });
}
if (PRODUCTS[product]) {
  var p = PRODUCTS[product];
  var T2 = 'form1:panelTabSet1:0:';
  var bsTabOpen = false;
  select('form1:selDaily', EMPLOYEES);
  select('form1:selNTGBH', ['Cá nhân', 'Tổ chức', 'Trùng với NĐBH']);
  ['form1:inpNDBH', 'form1:selNgaysinhNDBH_calendarInputtext', 'form1:inpNTGBH', 'form1:selNgaysinhNTGBH_calendarInputtext',
    'form1:inpSotienBHgoc', 'form1:inpPhiBH', 'form1:inpPhiBHDT', 'form1:inpTongPhi', 'form1:inpTongphinam', 'form1:inpNgaydaohan',
    T2 + 'inpHovaTenBs', T2 + 'selNgaysinhNDBHBs_calendarInputtext', T2 + 'inpPhiPhuTroiNDBH', T2 + 'inpPhiPhuTroiNTGBH'
  ].forEach(function (id) { el(id, 'input'); });
  select('form1:selGioitinhNDBH', ['Nam', 'Nữ']);
  select('form1:selGioitinhNTGBH', ['Nam', 'Nữ']);
  el('form1:outMsg', 'span');
  el(T2 + 'outMsgBs', 'span');
  select('form1:selPhiBH', ['Hàng tháng', 'Hàng quý', 'Nửa năm', 'Hàng năm']);
  select('form1:selTuoiDH', ['18 tuổi', '22 tuổi']);
  select('form1:selTyleGTSTBH', ['0%', '5%', '10%']);
  select('form1:selQLTV', ['Cơ bản', 'Nâng cao']);
  select('form1:selQuyenLoiDH', ['Nhận một lần', 'Nhận định kỳ']);
  var TERM = p.type === 1 ? 'form1:selThoihanBH' : 'form1:selThoiHan';
  select(TERM, p.terms);
  if (product === 'd2') select('form1:selThoihanBH', ['Trọn đời']); // whole life: its term select is the payment term
  var DKR11 = ['Không tham gia', 'Mức 1', 'Mức 2', 'Mức 3'], DKR11NTGBH = ['Không tham gia', 'Miễn phí 5 năm', 'Miễn phí 10 năm'];
  select('form1:selDKR11', DKR11);
  select('form1:selDKR11NTGBH', DKR11NTGBH);

  // Riders: [amount or choice, fee, yearly rate of the amount or yearly fee of each choice step].
  var riders = [];
  function amountRider(pre, input, fee) { el(pre + input, 'input'); el(pre + fee, 'input'); riders.push([pre + input, pre + fee, 0.002]); }
  function choiceRider(pre, sel, fee, texts) { select(pre + sel, texts); el(pre + fee, 'input'); riders.push([pre + sel, pre + fee, 120000]); }
  var R17 = ['Không tham gia', 'Chương trình 1', 'Chương trình 2'];
  [p.type === 1 ? 'form1:' : T2].forEach(function (pre) {
    amountRider(pre, 'inpNDBHSTBHDKR5', 'inpNDBHPhiDKR5');
    amountRider(pre, 'inpNDBHSTDKR7', 'inpNDBHSPhiDKR7');
    [14, 15, 16].forEach(function (n) {
      amountRider(pre, 'inpNDBHSTBHDKR' + n, 'inpNDBHPhiDKR' + n);
      amountRider(pre, 'inpNTGBHSTBHDKR' + n, 'inpNTGBHPhiDKR' + n);
    });
    choiceRider(pre, 'selNDBHDKR17', 'inpNDBHPhiDKR17', R17);
    choiceRider(pre, 'selNTGBHDKR17', 'inpNTGBHPhiDKR17', R17);
    choiceRider(pre, 'selDKRNTGBH', 'inpPhiDKR8', ['Không tham gia', 'ĐKR 8', 'ĐKR 9']);
    if (pre === T2) { select(T2 + 'selDKR11', DKR11); select(T2 + 'selDKR11NTGBH', DKR11NTGBH); }
    riders.push([pre + 'selDKR11', pre + 'inpNDBHSPhiDKR11', 120000], [pre + 'selDKR11NTGBH', pre + 'inpNTGBHSPhiDKR11', 120000]);
    el(pre + 'inpNDBHSPhiDKR11', 'input');
    el(pre + 'inpNTGBHSPhiDKR11', 'input');
  });
  if (p.type === 2) {
    [12, 13].forEach(function (n) {
      amountRider(T2, 'inpNDBHSTBHDKR' + n, 'inpNDBHPhiDKR' + n);
      amountRider(T2, 'inpNTGBHSTBHDKR' + n, 'inpNTGBHPhiDKR' + n);
    });
    [12, 13, 14, 15, 16].forEach(function (n) { amountRider(T2, 'inpNDBHSTBHDKR' + n + 'Bs', 'inpNDBHPHIDKR' + n + 'Bs'); });
    choiceRider(T2, 'selNDBHDKR17Bs', 'inpPhiNDBHDKR17Bs', R17);
    choiceRider(T2, 'selDKR8Bs', 'inpPhiDKR8Bs', ['Không tham gia', 'Tham gia']);
    el('form1:panelTabSet1:0.1', 'a').onclick = function () { bsTabOpen = true; };
  }

  // The calculate button: checks the form, then works out the premium, each rider fee and the totals.
  var calculate = function () {
    var errors = [];
    if (!val('form1:inpNDBH')) errors.push('Chưa nhập họ tên người được bảo hiểm.');
    if (!val('form1:selNgaysinhNDBH_calendarInputtext')) errors.push('Chưa nhập ngày sinh người được bảo hiểm.');
    var sum = num('form1:inpSotienBHgoc');
    if (sum === 0) errors.push('Chưa nhập số tiền bảo hiểm gốc.');
    else if (sum < MIN_SUM) errors.push('Số tiền bảo hiểm gốc tối thiểu là 10.000.000 đồng.');
    elements['form1:outMsg'].innerHTML = errors.join(' ');
    var bsErrors = [];
    if (bsTabOpen && !val(T2 + 'inpHovaTenBs')) bsErrors.push('Chưa nhập họ tên NĐBH bổ sung.');
    if (bsTabOpen && !val(T2 + 'selNgaysinhNDBHBs_calendarInputtext')) bsErrors.push('Chưa nhập ngày sinh NĐBH bổ sung.');
    elements[T2 + 'outMsgBs'].innerHTML = bsErrors.join(' ');

    var periods = PERIODS[idx('form1:selPhiBH')];
    var term = years(TERM);
    if (sum >= MIN_SUM && (p.type === 1 || num('form1:inpPhiBH') === 0)) {
      elements['form1:inpPhiBH'].value = String(Math.round(sum * p.rate * 10 / term / periods));
    }
    var total = num('form1:inpPhiBH') + num('form1:inpPhiBHDT') + num(T2 + 'inpPhiPhuTroiNDBH') + num(T2 + 'inpPhiPhuTroiNTGBH');
    riders.forEach(function (r) {
      var input = elements[r[0]];
      var yearly = input.tagName === 'SELECT' ? input.selectedIndex * r[2] : num(r[0]) * r[2];
      var fee = Math.round(yearly / periods);
      elements[r[1]].value = String(fee);
      total += fee;
    });
    if (errors.length === 0) {
      var d = new Date();
      elements['form1:inpTongPhi'].value = String(total);
      elements['form1:inpTongphinam'].value = String(total * periods);
      elements['form1:inpNgaydaohan'].value = ('0' + d.getDate()).slice(-2) + '/' + ('0' + (d.getMonth() + 1)).slice(-2) + '/' + (d.getFullYear() + term);
    }
  };
  el(p.type === 1 ? 'form1:cmdTinhtoan' : 'form1:commandButton3', 'input').onclick = calculate;

  // The print button: makes the illustration's PDF and shows its link.
  el(p.type === 1 ? 'form1:cmdXuatPDF' : 'form1:commandButton1', 'input').onclick = function () {
    calculate();
    if (elements['form1:outMsg'].innerHTML || elements[T2 + 'outMsgBs'].innerHTML) return;
    var name = 'MHBH_' + product + '_' + val('form1:inpNDBH').replace(/[^A-Za-z0-9]+/g, '_') + '_' + num('form1:inpSotienBHgoc');
    var link = elements['form1:cmdLinkPDF'] || el('form1:cmdLinkPDF', 'a', { innerHTML: 'Xem bảng minh họa' });
    link.href = '/mhqlbh/pdf/' + name + '.pdf';
  };
}
